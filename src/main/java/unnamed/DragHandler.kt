package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Small lambdas of one merged class: kind 18 is the ending option's slide-in offset (from below, by
 * the content's own height, ComposeContentLambda2 case 15); kinds 28 and 29 are the tap handlers of
 * PointerInputHandlers' kinds 8 and 9, which take the tap and do nothing more.
 */
class DragHandler(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        18 -> IntOffset(0, (arg as IntSize).height)
        else -> Unit
    }
}
