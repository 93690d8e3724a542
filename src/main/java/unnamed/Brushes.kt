@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.graphics.Brush

/** Gradient brushes under the names other compiled layouts use: a start-to-end fade and a top-to-bottom one. */
object Brushes {
    @JvmStatic fun gradient(colors: List<*>): Brush = GradientBrushes.horizontal(colors)
    @JvmStatic fun linearGradient(colors: List<*>, startY: Float, endY: Float, mask: Int): Brush = GradientBrushes.vertical(colors, startY, endY, mask)
}
