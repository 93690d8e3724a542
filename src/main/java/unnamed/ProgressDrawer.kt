/*
 * Draws a horizontal progress bar: the track over the whole area, then a fill from the left edge
 * sized to progress over total.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws the progress bar: the track in [trackColor], then [progress] of [total] in [color]. */
class ProgressDrawer(private val progress: Int, private val total: Int, private val trackColor: Long, private val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(Color(trackColor.toULong()))
        // A total of zero or less draws only the track, so nothing is ever divided by zero.
        if (total > 0) {
            // Clamping keeps the fill inside the track: 30 of 20 fills the full width, and -5 of
            // 20 fills none.
            val fraction = (progress.toFloat() / total).coerceIn(0f, 1f)
            scope.drawRect(Color(color.toULong()), Offset.Zero, Size(scope.size.width * fraction, scope.size.height))
        }
    }
}
