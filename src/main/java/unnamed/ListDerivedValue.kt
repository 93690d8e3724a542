package unnamed

import androidx.compose.foundation.lazy.LazyListState

/** The list's first visible item. */
class ListDerivedValue(private val listState: LazyListState, private val kind: Int) : () -> Int {
    override fun invoke(): Int = listState.firstVisibleItemIndex
}
