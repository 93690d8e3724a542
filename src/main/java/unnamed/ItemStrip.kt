/*
 * Renders a scrollable row of tabs, one per item, each labelled with the text of itemContent's
 * result.
 */
package unnamed

import androidx.compose.material3.Text

/**
 * Holds no state; each render call draws from its arguments alone.
 */
object ItemStrip {
    /** The items as scrollable tabs labelled by [itemContent]; [selectedIndex] is highlighted and a tap goes to [onSelect]. */
    @JvmStatic
    fun render(
        items: List<*>, selectedIndex: Int, onSelect: Function1<Any?, Any?>, style: Any?, modifier: Modifier?,
        itemContent: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int,
    ) = restartGroup(-1301020008, composer, changed) {
        // An empty list draws nothing. The row's selected index is clamped into range, so index 7
        // with 3 items becomes 2, but each tab's own selected flag compares the unclamped index.
        if (items.isNotEmpty()) androidx.compose.material3.ScrollableTabRow(selectedTabIndex = selectedIndex.coerceIn(0, items.size - 1), modifier = modifier ?: Modifier) {
            // A tap passes the tab's position, not the item, to onSelect.
            items.forEachIndexed { index, item ->
                androidx.compose.material3.Tab(
                    selected = index == selectedIndex,
                    onClick = { onSelect(index) },
                    text = { Text(itemContent(item, index).toString()) },
                )
            }
        }
    }
}
