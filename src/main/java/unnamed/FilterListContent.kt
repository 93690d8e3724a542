/*
 * Fills a lazy list with one clickable box per item of the filter group, each showing the item's
 * text. Tapping an entry passes that item to onItemClick. Of the constructor values, the body
 * reads only the group and onItemClick.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/** The filter group's items in a lazy row; a tap hands the item to onItemClick. */
class FilterListContent(
    private val group: FilterGroup, private val previewEnabled: Boolean, private val scrollReset: Boolean, private val visible: State<*>,
    private val secondaryEnabled: Boolean, private val listState: LazyListState, private val selection: FilterSelection,
    private val detailsEnabled: Boolean, private val theme: FilterTheme, private val primaryEnabled: Boolean,
    private val onItemClick: Function1<*, *>, private val onItemsShown: Function1<*, *>, private val onScrolled: Function1<*, *>,
    private val firstVisible: State<*>, private val lastSeen: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The index is ignored, and with no key given, items are tracked by position. onItemClick
        // is cast unchecked to take Any?, so it must accept whatever the group holds.
        scope.itemsIndexed(group.items) { _, item ->
            Box(Modifier.clickable { (onItemClick as (Any?) -> Any?).invoke(item) }) { Text(item.toString()) }
        }
    }
}
