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
    /** The tabs as the top-menu recyclers select them (SectionRecyclerView's controller); null until [navigator] is first asked. */
    private var topMenuNavigator: GnbFragmentNavigator? = null
    var selectedIndex: Int = 0
        get() = topMenuNavigator?.selectedIndex ?: field
        set(value) {
            field = value
            topMenuNavigator?.selectedIndex = value
        }
    lateinit var fragmentManager: FragmentManager
    var containerId: Int = -1
    /** Each tab's fragment, made on first selection by [fragmentFactory]. */
    private val fragments = HashMap<Int, Fragment>()
    var fragmentFactory: ((ProvisioningMenu) -> Fragment?)? = null

    fun indexOf(type: MenuType): Int = menus.indexOfFirst { it.type == type }

    fun fragmentAt(index: Int): Fragment? {
        fragments[index]?.let { return it }
        val menu = menus.getOrNull(index) ?: return null
        return (fragmentFactory?.invoke(menu) ?: topMenuNavigator?.createFragment(index))?.also { fragments[index] = it }
    }

    /** These tabs (menus, container, selection) as the top-menu recyclers' controller, over [fragmentManager]. */
    fun navigator(homeNavigator: HomeNavigator): GnbFragmentNavigator {
        val selected = selectedIndex
        val navigator = topMenuNavigator ?: GnbFragmentNavigator(fragmentManager, homeNavigator).also { topMenuNavigator = it }
        navigator.menus.clear()
        navigator.menus.addAll(menus)
        navigator.containerId = containerId
        navigator.selectedIndex = selected
        return navigator
    }
}
