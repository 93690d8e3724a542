/*
 * A serializable TvingRoute that names one section by its required id.
 */
package unnamed

import com.ralromex.core.nav.TvingRoute
import kotlinx.serialization.Serializable

@Serializable data class HomeSectionRoute(val sectionId: String) : TvingRoute
