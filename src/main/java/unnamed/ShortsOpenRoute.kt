/*
 * Serializable navigation route to the shorts screen; every argument has a default, so a route can
 * set only the ones it needs.
 */
package unnamed

import com.ralromex.core.nav.TvingRoute
import com.ralromex.core.domain.intro.model.provision.MenuType
import kotlinx.serialization.Serializable

@Serializable data class ShortsOpenRoute(val contentCode: String? = null, val mediaCode: String? = null, val shortsInfo: String? = null, val fromMenu: MenuType? = null,
    val dismissKey: String? = null, val dismissValue: String? = null, val isInShortsTab: Boolean = false) : TvingRoute
