/*
 * Serializable navigation route that carries the menu type, a sports URL and an optional animation
 * type.
 */
package unnamed

import com.ralromex.core.nav.TvingRoute

import com.ralromex.core.domain.intro.model.provision.MenuType
import kotlinx.serialization.Serializable

@Serializable
data class TvingWebProvisioning(
    val menuType: MenuType,
    val sportsUrl: String,
    val animType: String? = null,
) : TvingRoute
