/*
 * Keeps the tab list fixed and the chosen tab in a state flow, which starts as null.
 */
package unnamed

import com.ralromex.core.domain.intro.model.provision.MenuType
import kotlinx.coroutines.flow.MutableStateFlow

class MenuNavigatorImpl(override val menus: List<MenuType>) : MenuNavigator {
    val selected = MutableStateFlow<MenuType?>(null)
    val currentMenu: MenuType? get() = selected.value
    fun select(menu: MenuType) { selected.value = menu }
    /**
     * Gives -1 when the type is not in menus.
     */
    fun indexOf(menu: MenuType): Int = menus.indexOf(menu)
}
