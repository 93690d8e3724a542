/*
 * Static aliases for rounded shapes: rounded, of and ofRadius all pass one radius to
 * Shapes.rounded, ofPercent builds a RoundedCornerShape from a percentage, and ofCornersDefault
 * forwards four corner sizes and a mask to Shapes.roundedCorners.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

// More names of the compiled layouts' rounded shapes (on Shapes), and their alignments.

object RoundedShapes {
    @JvmStatic fun rounded(radius: Float): Shape = Shapes.rounded(radius)
    @JvmStatic fun of(radius: Float): Shape = Shapes.rounded(radius)
    @JvmStatic fun ofRadius(radius: Float): Shape = Shapes.rounded(radius)
    @JvmStatic fun ofPercent(percent: Int): Shape = RoundedCornerShape(percent)
    @JvmStatic fun ofCornersDefault(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): Shape =
        Shapes.roundedCorners(topStart, topEnd, bottomEnd, bottomStart, mask)
}
