// Compose's blur modifier with the radius in plain float dp; a null shape leaves the edges unbounded.
package unnamed

import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object BlurModifier {
    @JvmStatic fun blur(modifier: Modifier, radius: Float, shape: Shape?): Modifier = modifier.blur(radius.dp, BlurredEdgeTreatment(shape))
}
