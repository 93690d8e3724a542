/*
 * Serializable navigation route to the web page at url, with an optional animation type.
 */
package unnamed

import com.ralromex.core.nav.TvingRoute
import kotlinx.serialization.Serializable

@Serializable data class WebRoute(val url: String, val animType: String? = null) : TvingRoute
