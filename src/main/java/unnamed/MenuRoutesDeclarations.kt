package unnamed

import com.ralromex.core.domain.intro.model.provision.MenuType

/** The bottom menu's routes: a menu is reached by its own type (the menu navigator selects by type). */
object MenuRoutes {
    @JvmStatic
    fun routeFor(type: MenuType): MenuType? = type
}
