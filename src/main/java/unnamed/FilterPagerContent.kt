/*
 * Draws one page of a pager as clickable text. The page shows the filter group's item at that page
 * index, and a tap hands the item to onItemClick. The body reads only the group and onItemClick.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/** The filter group's item on a pager page; a tap hands the item to onItemClick. */
class FilterPagerContent(
    private val group: FilterGroup, private val previewEnabled: Boolean, private val scrollReset: Boolean, private val pagerState: PagerState,
    private val secondaryEnabled: Boolean, private val selection: FilterSelection, private val detailsEnabled: Boolean, private val theme: FilterTheme,
    private val primaryEnabled: Boolean, private val onItemClick: Function1<*, *>, private val onItemsShown: Function1<*, *>,
    private val onScrolled: Function1<*, *>,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) = composeBody(1492348787, composer, changed) {
        // The page number indexes the group directly, so the pager's page count must not exceed
        // the group's size. For example, with 3 items a page 3 throws IndexOutOfBoundsException.
        val item = group.items[page]
        Box(Modifier.clickable { (onItemClick as (Any?) -> Any?).invoke(item) }) { Text(item.toString()) }
    }
}
