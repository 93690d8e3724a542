package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset

/** Scrolls of an item list: what is left after [listState] has scrolled. */
class ListScrollCallback(private val listState: LazyListState, private val kind: Int) {
    fun onScroll(available: Offset): Offset = if (listState.canScrollForward || listState.canScrollBackward) Offset.Zero else available
}
