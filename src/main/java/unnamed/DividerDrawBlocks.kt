package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A divider's line, drawn across the middle of its [thickness] (dp): kind 2 a horizontal line over
 * the whole width, kind 1 a vertical line over the whole height; [color] is packed color bits.
 */
class DividerDrawBlocks(private val kind: Int, private val color: Long, private val thickness: Float) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val strokeWidth = thickness * density
            val half = strokeWidth / 2
            val lineColor = Color(color.toULong())
            if (kind == 1) {
                drawLine(lineColor, Offset(half, 0f), Offset(half, size.height), strokeWidth)
            } else {
                drawLine(lineColor, Offset(0f, half), Offset(size.width, half), strokeWidth)
            }
        }
    }
}
