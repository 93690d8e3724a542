// More names of the compiled layouts' rounded shapes (on Shapes), and their alignments.
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object RoundedShapes {
    @JvmStatic fun rounded(radius: Float): Shape = Shapes.rounded(radius)
    @JvmStatic fun of(radius: Float): Shape = Shapes.rounded(radius)
    @JvmStatic fun ofRadius(radius: Float): Shape = Shapes.rounded(radius)
    @JvmStatic fun ofPercent(percent: Int): Shape = RoundedCornerShape(percent)
    @JvmStatic fun ofCornersDefault(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): Shape =
        Shapes.roundedCorners(topStart, topEnd, bottomEnd, bottomStart, mask)
}

object LayoutAlignments {
    @JvmField val START: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val CENTER_VERTICALLY: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val TOP: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
    @JvmField val CENTER: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
    @JvmField val TOP_START: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
}
