package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.tabs.TabLayout
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu
import net.cj.cjhv.gs.tving.R

/*
 * The Android views that TvingComposables hosts through AndroidView: the live top menu's tab view and
 * the retry button.
 */

/** The live top menu's tab view (kind 0): a scrollable tab row whose selected tab hands its position to [onSelect]. */
class ItemClickHandler(private val onSelect: Function1<Any?, Any?>, private val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = TabLayout(context).apply {
        tabMode = TabLayout.MODE_SCROLLABLE
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onSelect.invoke(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }
}

/** The tab view's update (kind 6): the menus' titles as its tabs, with [selectedIndex] selected. */
class MenuSelectionLambda(private val menus: List<*>, private val selectedIndex: Int, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val tabs = view as TabLayout
        val titles = menus.map { (it as ProvisioningMenu.LiveTopGnbMenu).title }
        if (tabs.tabCount != titles.size || titles.indices.any { tabs.getTabAt(it)?.text?.toString() != titles[it] }) {
            tabs.removeAllTabs()
            titles.forEach { tabs.addTab(tabs.newTab().setText(it), false) }
        }
        if (selectedIndex in 0 until tabs.tabCount && tabs.selectedTabPosition != selectedIndex) {
            tabs.getTabAt(selectedIndex)?.select()
        }
    }
}

/** The retry button's view (kind 8): the refresh icon, [paddingPx] in from each side. */
class ViewFactoryLambda(private val paddingPx: Int, private val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = AppCompatImageView(context).apply {
        setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        setImageResource(R.drawable.ic_refresh)
    }
}

/**
 * The live screen's loaded state (TvingComposables.showContent's success branch): the bookmark row's
 * state above the tabs and the top menus the tab row shows.
 */
open class SuccessState(
    @JvmField val bookmarkState: BookmarkUiState,
    @JvmField val menus: List<ProvisioningMenu.LiveTopGnbMenu>,
) : ContentState

/** The live section's body under its tab row. */
object ShowSectionHelper {
    /** The section's content as the screen hands it ([content]), in [modifier]. */
    @JvmStatic
    fun sectionContent(
        section: SuccessState,
        host: LiveHostState,
        onSelect: Function1<Any?, Any?>,
        content: androidx.compose.runtime.internal.ComposableLambda,
        modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        restartGroup(-1760000001, composer, changed) {
            androidx.compose.foundation.layout.Box(modifier ?: androidx.compose.ui.Modifier) {
                content.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}
