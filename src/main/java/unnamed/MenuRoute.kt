/*
 * A serializable TvingRoute that holds one MenuType, so the route encodes together with it.
 */
package unnamed

import com.ralromex.core.nav.TvingRoute
import com.ralromex.core.domain.intro.model.provision.MenuType
import kotlinx.serialization.Serializable

@Serializable data class MenuRoute(val menuType: MenuType) : TvingRoute
