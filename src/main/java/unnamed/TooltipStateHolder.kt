package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A tooltip's state: the [caret] it points with and whether it shows ([tooltipVisible]; the
 * bottom-sheet tooltip remembers one per caret, UiEventHandler kind 10 sets the flag).
 */
class TooltipStateHolder(@JvmField val caret: Any? = null) {
    @JvmField val tooltipVisible = MutableStateFlow(false)
}
