/*
 * Fills a lazy grid with one wish card per item. An item shows as selected when it is in
 * selectedIds, and a tap sends HistoryWishIntent.ItemClick for it through onEvent.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items

/** The wish history grid: one item per wished content; a tap sends the item click. */
class GridContent(
    private val kind: Int,
    private val items: List<*>,
    private val selectedIds: Set<*>,
    private val onEvent: Function1<*, *>,
    private val isEditMode: Boolean,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(items.size) { index ->
            val item = items[index] as WishHistoryItem
            // Items that are not WishHistoryItem throw ClassCastException before their card is
            // drawn.
            ChannelCards.WishItem(
                item, isEditMode, item in selectedIds, { (onEvent as (Any?) -> Any?).invoke(HistoryWishIntent.ItemClick(item)) }, null,
                androidx.compose.runtime.currentComposer, 0,
            )
        }
    }
}
