/*
 * Draws a full-width shade of the given height, fading from clear to 60% black in the direction it
 * names.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The parts of the shorts page that ShortsComposables lays out. */

@Composable
fun ShortsGradientBox(gradient: ShortsGradient, modifier: Modifier = Modifier) {
    val colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f))
    // Direction 0 keeps the clear-to-dark order and darkens downward; any other value reverses it,
    // so 1 and also 2 darken upward.
    val brush = Brush.verticalGradient(if (gradient.direction == 0) colors else colors.reversed())
    // The Float height is read as dp: 120f gives 120.dp.
    Box(modifier.fillMaxWidth().height(gradient.height.dp).background(brush))
}
