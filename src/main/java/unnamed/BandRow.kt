/*
 * Lays out a band's items in a horizontally scrolling lazy row with fixed gaps and edge padding.
 * Its scroll position lives in the caller's state. Each item is wrapped so that a tap reports its
 * index in the list.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A horizontal row of a band's items; a click reports the item's index. */
@Composable
fun <T> BandRow(
    titleProvider: () -> String,
    items: List<T>,
    itemContent: @Composable (T) -> Unit,
    modifier: Modifier,
    state: LazyListState,
    itemSpacing: Dp,
    contentPadding: PaddingValues,
    onItemClick: (Int) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        // The reported index is the item's position in items, not a stable key, so it shifts when
        // the list changes.
        itemsIndexed(items) { index, item ->
            Box(Modifier.clickable { onItemClick(index) }) {
                // The wrapping Box takes the tap, so itemContent needs no click handling of its
                // own.
                itemContent(item)
            }
        }
    }
}
