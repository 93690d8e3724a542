// Compose's corner shapes under the names the compiled layouts use; a *Default call's mask marks the corners left at 0.dp.
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object RoundedShapes {
    @JvmField val CIRCLE: Shape = CircleShape
    @JvmField val circleShape: Shape = CircleShape
    @JvmField val DEFAULT: Shape = RectangleShape

    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
    @JvmStatic fun of(radius: Float): Shape = rounded(radius)
    @JvmStatic fun ofRadius(radius: Float): Shape = rounded(radius)
    @JvmStatic fun roundedCorner(radius: Float): Shape = rounded(radius)
    @JvmStatic fun ofPercent(percent: Int): Shape = RoundedCornerShape(percent)

    @JvmStatic fun ofCornersDefault(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): Shape {
        fun corner(value: Float, bit: Int) = if (mask and bit != 0) 0.dp else value.dp
        return RoundedCornerShape(corner(topStart, 1), corner(topEnd, 2), corner(bottomEnd, 4), corner(bottomStart, 8))
    }
    @JvmStatic fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): Shape =
        ofCornersDefault(topStart, topEnd, bottomEnd, bottomStart, mask)
    @JvmStatic fun roundedCornerDefault(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): Shape =
        ofCornersDefault(topStart, topEnd, bottomEnd, bottomStart, mask)
}

object LayoutAlignments {
    @JvmField val START: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val CENTER_VERTICALLY: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val TOP: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
    @JvmField val CENTER: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
    @JvmField val TOP_START: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
}
