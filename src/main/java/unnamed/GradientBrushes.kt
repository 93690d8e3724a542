@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.graphics.Brush

/** Compose's gradient brushes over boxed colours; the masked calls pass the defaults (the whole size, clamped). */
object GradientBrushes {
    @JvmStatic fun horizontal(colors: List<*>): Brush = Brush.horizontalGradient(colors.map(::gradientColor))
    @JvmStatic fun vertical(colors: List<*>): Brush = Brush.verticalGradient(colors.map(::gradientColor))
    @JvmStatic fun vertical(colors: List<*>, startY: Float, endY: Float, mask: Int): Brush =
        Brush.verticalGradient(colors.map(::gradientColor), startY, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY)
}
