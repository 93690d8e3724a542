package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu

/**
 * The home screen's tabs: the top menus, which one is selected, and the fragment manager and
 * container (-1: none attached yet) that the tab fragments go in.
 */
class TabState {
    val menus: MutableList<ProvisioningMenu> = mutableListOf()
    var selectedIndex: Int = 0
    lateinit var fragmentManager: FragmentManager
    var containerId: Int = -1
    /** Each tab's fragment, made on first selection by [fragmentFactory]. */
    private val fragments = HashMap<Int, Fragment>()
    var fragmentFactory: ((ProvisioningMenu) -> Fragment?)? = null

    fun indexOf(type: MenuType): Int = menus.indexOfFirst { it.type == type }

    fun fragmentAt(index: Int): Fragment? {
        fragments[index]?.let { return it }
        val menu = menus.getOrNull(index) ?: return null
        return fragmentFactory?.invoke(menu)?.also { fragments[index] = it }
    }
}
