package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

/**
 * The select field's onSizeChanged callback (ComposeWidgetsKt.optionItem): records the field's
 * measured width and height in pixels, which place the option popup below the field at its width.
 * The tree builds it only with kind 0.
 */
class SizeCallbackLambda(
    private val widthPx: MutableIntState,
    private val heightPx: MutableIntState,
    private val kind: Int
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        widthPx.intValue = size.width
        heightPx.intValue = size.height
    }
}
