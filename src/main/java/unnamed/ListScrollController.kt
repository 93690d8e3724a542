package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.lazy.LazyListState

/** A list scrolled to an item with its own animation. */
class ListScrollController(val scrollState: LazyListState, val animationSpec: AnimationSpec<Float>)
