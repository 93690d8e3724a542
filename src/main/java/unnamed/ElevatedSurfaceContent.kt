/*
 * Draws its content in a Box clipped to the given shape and filled with a background color. If the
 * color is the theme's surface color, an elevation overlay is provided, the elevation is above
 * zero and the theme is dark, the background becomes the content color at a small alpha layered
 * over the surface. Otherwise the given color is used unchanged.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ln

@Composable
fun ElevatedSurfaceContent(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    elevation: Dp,
    content: @Composable () -> Unit
) {
    val elevationOverlay = LocalElevationOverlay.current
    var backgroundColor = color
    if (color == MaterialTheme.colors.surface && elevationOverlay != null) {
        val colors = MaterialTheme.colors
        if (elevation > 0.dp && !colors.isLight) {
            // In dark theme the surface is tinted with its content color, stronger at higher elevation
            val alpha = (ln(elevation.value + 1f) * 4.5f + 2f) / 100f
            // If contentColorFor finds no theme match, it returns Unspecified, so takeOrElse falls
            // back to the ambient content color.
            val foreground = MaterialTheme.colors.contentColorFor(color)
                .takeOrElse { LocalContentColor.current }
            backgroundColor = foreground.copy(alpha = alpha).compositeOver(color)
        }
    }
    Box(
        modifier = modifier
            .shadow(0.dp, shape, clip = false)
            .then(Modifier)
            .background(backgroundColor, shape)
            .clip(shape)
            .semantics(mergeDescendants = false) { isTraversalGroup = true }
            .pointerInput(Unit) {},
        propagateMinConstraints = true
    ) {
        content()
    }
}
