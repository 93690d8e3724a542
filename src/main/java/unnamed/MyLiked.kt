/*
 * Navigation route serialized under a fixed name, with an instance id that is random by default.
 */
package unnamed

import com.ralromex.core.nav.TvingRoute
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because instanceId takes part in data-class equality, two default-constructed MyLiked routes
 * compare unequal.
 */
@Serializable
@SerialName("com.ralromex.core.nav.TvingRoute.MyLiked")
data class MyLiked(
    val instanceId: String = UUID.randomUUID().toString()
) : TvingRoute
