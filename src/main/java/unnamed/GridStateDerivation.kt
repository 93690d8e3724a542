/*
 * True when the last visible item is the grid's last: with 20 items, a visible index 19 gives
 * true, and nothing visible gives false.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState

/** Whether the grid shows its last item. */
class GridStateDerivation(private val gridState: LazyGridState, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        val info = gridState.layoutInfo
        val last = info.visibleItemsInfo.lastOrNull() ?: return false
        return last.index >= info.totalItemsCount - 1
    }
}
