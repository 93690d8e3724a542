package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Keeps the grid's place: back to the top when asked to reset, else at the last first-visible item once loaded. */
class ScrollRestoreEffect(
    private val gridState: LazyGridState,
    private val items: List<*>,
    private val resetScroll: Boolean,
    private val isLoading: Boolean,
    private val lastIndex: MutableIntState,
    private val onEvent: State<*>,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isLoading) return
        if (resetScroll) {
            gridState.scrollToItem(0)
            lastIndex.intValue = -1
        } else if (lastIndex.intValue in items.indices) {
            gridState.scrollToItem(lastIndex.intValue)
        }
        lastIndex.intValue = gridState.firstVisibleItemIndex
    }
}
