package unnamed

import androidx.compose.ui.layout.OnRemeasuredModifier
import androidx.compose.ui.unit.IntSize

/** Hands the measured width of the element's node to [onWidth] (kind 0). */
class CallbackElement(private val kind: Int, private val controller: PanelSheetController, private val onWidth: Function1<*, *>) : OnRemeasuredModifier {
    override fun onRemeasured(size: IntSize) {
        (onWidth as (Any?) -> Any?).invoke(size.width)
    }
}
