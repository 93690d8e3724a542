package unnamed

import com.ralromex.core.domain.intro.model.provision.MenuType

/** The bottom menu: its tabs in order and the one selected. */
interface MenuNavigator { val menus: List<MenuType> }
