/*
 * Positions a popup whose bottom edge follows the y held in a Compose state.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/** Places the popup's bottom at the animated y. */
class BottomOffsetProvider(private val bottomY: State<*>) : PopupPositionProvider {
    /**
     * bottomY's value is cast to Number: a y of 800 and a 200 px tall popup put its top at 600, at
     * the anchor's left.
     */
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset =
        IntOffset(anchorBounds.left, (bottomY.value as Number).toInt() - popupContentSize.height)
}
