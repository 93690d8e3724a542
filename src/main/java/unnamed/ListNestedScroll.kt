package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/** The nested scroll of an item list, through its [ListScrollCallback]. */
class ListNestedScroll(private val callback: ListScrollCallback) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = callback.onScroll(available)
}
