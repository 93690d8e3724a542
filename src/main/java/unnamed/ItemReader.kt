package unnamed

import androidx.compose.foundation.lazy.LazyListState

/** Reads the list's first visible item index inside a snapshotFlow (Fetch case 20). */
class ItemReader(private val listState: LazyListState, private val kind: Int) : () -> Int {
    override fun invoke(): Int = listState.firstVisibleItemIndex
}
