package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places a popup so that its [overlayAlignment] point sits on the anchor's [anchorAlignment] point,
 * moved by [offset] (two packed pixel ints, x in the upper half). [contentSize] (packed [DpSize])
 * stands for the popup's size until the popup is measured.
 */
class OverlayPositionProvider(
    val anchorAlignment: AnchorAlignment,
    val overlayAlignment: OverlayAlignment,
    val contentSize: Long,
    val offset: Long,
    val density: Density,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val size = if (popupContentSize.width > 0 && popupContentSize.height > 0) {
            popupContentSize
        } else {
            val dpSize = DpSizeBits.fromPacked(contentSize)
            with(density) { IntSize(dpSize.width.roundToPx(), dpSize.height.roundToPx()) }
        }
        val anchorX: Int
        val anchorY: Int
        when (anchorAlignment) {
            AnchorAlignment.TopCenter -> {
                anchorX = anchorBounds.left + anchorBounds.width / 2
                anchorY = anchorBounds.top
            }
        }
        val x: Int
        val y: Int
        when (overlayAlignment) {
            OverlayAlignment.BottomCenter -> {
                x = anchorX - size.width / 2
                y = anchorY - size.height
            }
        }
        return IntOffset(x + (offset shr 32).toInt(), y + (offset and 0xffffffffL).toInt())
    }
}

/** Unpacks a [DpSize] from its packed bits. */
private object DpSizeBits {
    fun fromPacked(bits: Long): DpSize =
        DpSize(Dp(Float.fromBits((bits shr 32).toInt())), Dp(Float.fromBits((bits and 0xffffffffL).toInt())))
}
