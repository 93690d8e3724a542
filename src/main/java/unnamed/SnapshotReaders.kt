package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

/** What MultiCaseSuspendLambda2's snapshotFlow reads from a state (kind 6): its value. */
class StateReader(private val source: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.value
}

/** What MultiCaseSuspendLambda2's snapshotFlow reads from a list (kind 3): its first visible item's index. */
class PositionReader(private val listState: LazyListState, private val kind: Int) : () -> Int {
    override fun invoke(): Int = listState.firstVisibleItemIndex
}
