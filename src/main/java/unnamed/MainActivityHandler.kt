package unnamed

import com.ralromex.core.domain.intro.model.provision.MenuType
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** The content hands MainActivity its parts: 0 the menu controller, 1 the bottom navigator, 2 the selected menu. */
class MainActivityHandler(val activity: MainActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.menuController = value as MenuController?
            1 -> activity.bottomNavigator = value as MenuNavigator?
            else -> activity.currentMenu = value as MenuType?
        }
    }
}
