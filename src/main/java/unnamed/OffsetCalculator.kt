package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Popup positioner: x comes from the anchor's left edge, y places the popup's bottom at the
 * provided size value.
 */
class OffsetCalculator(val lazySize: ValueProvider2) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val left = anchorBounds.left
        return IntOffset(left, (lazySize.value as Number).toInt() - popupContentSize.height)
    }
}
