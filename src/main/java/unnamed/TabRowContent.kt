package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

/** A tab of the row: the provider draws it, selected at [selectedIndex]; a tap selects it. */
class TabRowContent(
    private val options: TabRowOptions,
    private val selectedIndex: Int,
    private val style: TabContentStyle,
    private val provider: TabContentProvider,
    private val onTabSelected: (Int) -> Unit,
) {
    @Composable
    fun Item(index: Int, item: Any?) {
        provider.TabContent(item, index == selectedIndex, style) { onTabSelected(index) }
    }
}

/** The tabs in a horizontal list on [listState], padded by [contentPadding]. */
@Composable
fun TabRowLayout(tabs: ImmutableList<Any?>, listState: LazyListState, contentPadding: PaddingValues, modifier: Modifier?, content: TabRowContent) {
    LazyRow(modifier = modifier ?: Modifier, state = listState, contentPadding = contentPadding) {
        itemsIndexed(tabs) { index, item -> content.Item(index, item) }
    }
}
