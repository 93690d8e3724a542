package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

/** The indices of the list's visible items. */
class ListVisibleState(private val listState: LazyListState, private val lastSeen: MutableState<Any?>) : () -> List<Int> {
    override fun invoke(): List<Int> = listState.layoutInfo.visibleItemsInfo.map { it.index }
}
