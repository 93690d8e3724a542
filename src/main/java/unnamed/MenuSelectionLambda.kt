/*
 * Brings a TabLayout in line with the menu titles. The tabs are rebuilt only when the count or any
 * tab's text differs, and then the tab at selectedIndex is selected if it is not already.
 */
package unnamed

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu

/** The tab view's update (kind 6): the menus' titles as its tabs, with [selectedIndex] selected. */
class MenuSelectionLambda(private val menus: List<*>, private val selectedIndex: Int, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val tabs = view as TabLayout
        val titles = menus.map { (it as ProvisioningMenu.LiveTopGnbMenu).title }
        if (tabs.tabCount != titles.size || titles.indices.any { tabs.getTabAt(it)?.text?.toString() != titles[it] }) {
            tabs.removeAllTabs()
            titles.forEach { tabs.addTab(tabs.newTab().setText(it), false) }
        }
        // An index outside the tabs, such as -1, leaves the selection as it is.
        if (selectedIndex in 0 until tabs.tabCount && tabs.selectedTabPosition != selectedIndex) {
            tabs.getTabAt(selectedIndex)?.select()
        }
    }
}
