package unnamed

import androidx.compose.foundation.lazy.LazyListState

/** A tab row's list, scrolled to the selected tab with the standard animation. */
class TabScrollController(val scrollState: LazyListState)
