package unnamed

import androidx.compose.foundation.lazy.LazyListState

/** What MultiCaseSuspendLambda2's snapshotFlow reads from a list (kind 3): its first visible item's index. */
class PositionReader(private val listState: LazyListState, private val kind: Int) : () -> Int {
    override fun invoke(): Int = listState.firstVisibleItemIndex
}
