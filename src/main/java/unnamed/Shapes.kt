package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shapes that the compiled layouts name: circle, rectangle, and rounded corners given in dp. */
object Shapes {
    @JvmField val CIRCLE: Shape = CircleShape
    @JvmField val circleShape: Shape = CircleShape
    @JvmField val DEFAULT: Shape = RectangleShape

    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    @JvmStatic fun roundedCorner(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /** Corners topStart, topEnd, bottomEnd, bottomStart; each bit set in [defaults] leaves that corner square. */
    @JvmStatic fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): RoundedCornerShape {
        fun corner(bit: Int, radius: Float) = if (defaults and bit != 0) 0.dp else radius.dp
        return RoundedCornerShape(corner(1, topStart), corner(2, topEnd), corner(4, bottomEnd), corner(8, bottomStart))
    }

    @JvmStatic fun roundedCornerDefault(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): RoundedCornerShape =
        roundedCorners(topStart, topEnd, bottomEnd, bottomStart, defaults)
}
