/*
 * Draws a scrollable tab row, one tab per titled item in the list state. A tap reports its index
 * to the caller and animates the LazyList to the same index in a coroutine scope tied to this
 * composition.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

/** The band list's tabs, one per section; a tap selects the row and scrolls the list to it. */
@Composable
fun SectionTabs(state: ItemListState, selectedIndex: Int, listState: LazyListState, onRowClick: (Int) -> Unit) {
    // Tab indices count only the TitledLiveDataHolder items; items of any other kind are skipped.
    val sections = state.items.filterIsInstance<TitledLiveDataHolder>()
    // Returning on an empty list also keeps the bound below from being -1, where coerceIn would
    // throw.
    if (sections.isEmpty()) return
    val scope = rememberCoroutineScope()
    // The row's indicator index is clamped, so a selectedIndex of 7 with 3 tabs shows tab 2.
    ScrollableTabRow(selectedIndex.coerceIn(0, sections.size - 1)) {
        sections.forEachIndexed { index, section ->
            Tab(index == selectedIndex, {
                onRowClick(index)
                // The scroll is launched because animateScrollToItem suspends and the click
                // handler cannot.
                scope.launch { listState.animateScrollToItem(index) }
            }, text = { Text(section.title) })
        }
    }
}
