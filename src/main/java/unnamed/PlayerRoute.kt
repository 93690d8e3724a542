/*
 * A serializable navigation route to the player. Each field is optional and defaults to null.
 */
package unnamed

import com.ralromex.core.nav.TvingRoute
import kotlinx.serialization.Serializable

@Serializable data class PlayerRoute(val contentCode: String? = null, val contentType: RouteContentType? = null, val channelCode: String? = null, val sportsUrl: String? = null) : TvingRoute
