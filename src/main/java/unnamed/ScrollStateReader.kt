package unnamed

import androidx.compose.foundation.ScrollState

/** Whether the list is scrolling (kind 24), for the snapshot flow id 21 waits on. */
class ScrollStateReader(private val scrollState: ScrollState, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = scrollState.isScrollInProgress
}
