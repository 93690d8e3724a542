package unnamed

import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Each instance gets a random instanceId by default, so two MyLiked() routes never compare equal.
 */
@Serializable
data class MyLiked(
    val instanceId: String = UUID.randomUUID().toString()
) : Route
