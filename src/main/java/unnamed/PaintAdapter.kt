package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Paint

/**
 * Compose's [Paint] set by packed values, as the shadow drawing passes them: the colour as Color's
 * Long, the blend mode and the filter quality by their Compose values.
 */
class PaintAdapter(val paint: Paint) {
    val nativePaint: android.graphics.Paint
        get() = paint.asFrameworkPaint()

    fun setColorValue(color: Long) {
        paint.color = Color(color.toULong())
    }

    fun setBlendMode(mode: Int) {
        paint.blendMode = BLEND_MODES[mode]
    }

    fun setFilterMode(mode: Int) {
        paint.filterQuality = FILTER_QUALITIES[mode]
    }

    private companion object {
        // In the order of their Compose values (Clear = 0, Src = 1, Dst = 2, SrcOver = 3, ...).
        val BLEND_MODES = listOf(
            BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver,
            BlendMode.SrcIn, BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop,
            BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen,
            BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten, BlendMode.ColorDodge, BlendMode.ColorBurn,
            BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference, BlendMode.Exclusion, BlendMode.Multiply,
            BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
        )
        val FILTER_QUALITIES = listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)
    }
}
