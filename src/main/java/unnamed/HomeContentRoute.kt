/*
 * A serializable TvingRoute with optional content and episode ids that both default to null.
 */
package unnamed

import com.ralromex.core.nav.TvingRoute
import kotlinx.serialization.Serializable

@Serializable data class HomeContentRoute(val contentId: String? = null, val episodeId: String? = null) : TvingRoute
