// Compose's background modifier, rectangle shape and DpSize under the compiled callers' names; colors come as Color or packed.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Exposes Compose's background modifier and a DpSize builder as static members that take plain
 * arguments.
 */
object Backgrounds {
    /**
     * All four shape fields hold the same RectangleShape, so any of them can be passed where a
     * shape is expected.
     */
    @JvmField val rectangleShape: Shape = RectangleShape
    @JvmField val rectangle: Shape = RectangleShape
    @JvmField val RECTANGLE: Shape = RectangleShape
    @JvmField val DEFAULT_SHAPE: Shape = RectangleShape

    @JvmStatic fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
    /**
     * The Long goes through toULong into Color's packed-value constructor, so it is read as
     * Compose's packed colour and not as 0xAARRGGBB.
     */
    @JvmStatic fun background(modifier: Modifier, packedColor: Long, shape: Shape): Modifier = modifier.background(Color(packedColor.toULong()), shape)
    /**
     * Each float is a dp count: 200f and 112f give a 200 by 112 dp size.
     */
    @JvmStatic fun dpSize(width: Float, height: Float): DpSize = DpSize(width.dp, height.dp)
}
