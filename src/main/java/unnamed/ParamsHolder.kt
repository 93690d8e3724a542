package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope

object ParamsHolder {
    /**
     * A rect over the whole draw area (DrawScope.drawRect in the compiled default-mask form: bit 1 default top-left, bit 3
     * default alpha): filled with [gradient] when it is a brush, else with the filter's colour, tinted by [colorFilter].
     */
    @JvmStatic
    fun draw(scope: DrawScope, gradient: Any?, topLeft: Long, alpha: Float, colorFilter: ColorFilterHolder?, blendMode: Int, mask: Int) {
        val offset = if (mask and 2 != 0) Offset.Zero else Offset(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits(topLeft.toInt()))
        val drawAlpha = if (mask and 8 != 0) 1f else alpha
        if (gradient is Brush) {
            scope.drawRect(gradient, offset, alpha = drawAlpha, colorFilter = colorFilter?.colorFilter?.asComposeColorFilter())
        } else if (colorFilter != null) {
            scope.drawRect(Color(colorFilter.color.toULong()), offset, alpha = drawAlpha)
        }
    }
}
