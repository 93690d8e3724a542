package unnamed

import android.content.Context
import android.view.View
import com.google.android.material.tabs.TabLayout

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
