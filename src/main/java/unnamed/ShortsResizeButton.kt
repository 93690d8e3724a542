/*
 * Draws the resize toggle as a 40 dp circle whose icon outlines the video frame, full height in
 * full mode and half height otherwise, centred vertically.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** A round button showing the frame the video fills: the whole screen in full mode, a band otherwise. */
@Composable
fun ShortsResizeButton(mode: ResizeMode, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Padding comes before size, so the 4 dp gap sits outside the 40 dp circle and its tap area.
    Box(
        modifier.padding(bottom = 4.dp).size(40.dp)
            .background(LocalShortsColors.current.buttonBackground, CircleShape)
            .noRippleClickable(onClick),
        contentAlignment = Alignment.Center
    ) {
        // Read here because the Canvas draw block is not composable and cannot read composition
        // locals.
        val color = LocalShortsColors.current.textPrimary
        Canvas(Modifier.size(18.dp)) {
            // On the 18 dp canvas the frame is 18 dp tall in full mode; otherwise it is 9 dp tall
            // and starts 4.5 dp from the top.
            val frameHeight = if (mode == ResizeModeFull) size.height else size.height / 2
            drawRect(color, Offset(0f, (size.height - frameHeight) / 2), Size(size.width, frameHeight), style = Stroke(2.dp.toPx()))
        }
    }
}
