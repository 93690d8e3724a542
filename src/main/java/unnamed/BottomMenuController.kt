package unnamed

import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu
import kotlinx.coroutines.flow.MutableStateFlow

/** The bottom menu bar: its menus, the selected type and index, and what a tap on a menu does. */
class BottomMenuController(
    val menus: List<ProvisioningMenu.BottomGnbMenu>,
    val onReselect: () -> Unit,
    val onTypeSelected: (MenuType) -> Unit,
    val onNavigate: (MenuType) -> Unit,
) {
    var selectedType: MenuType? = null
    val selectedIndex = MutableStateFlow(-1)
}
