package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

private fun packedX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

private fun packedY(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

object SizeMath {
    /** The shorter side of a packed size. */
    @JvmStatic
    fun minDimension(packedSize: Long): Float = Size(packedX(packedSize), packedY(packedSize)).minDimension
}

/** A linear gradient brush over [colors] (evenly spread when [stops] is null) from packed offset [start] to [end]. */
fun LinearGradientFill(colors: List<Color>, stops: List<Float>?, start: Long, end: Long): Brush {
    val from = Offset(packedX(start), packedY(start))
    val to = Offset(packedX(end), packedY(end))
    return if (stops == null) {
        Brush.linearGradient(colors, from, to)
    } else {
        Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = from, end = to)
    }
}

/** A radial gradient brush over [colors] around packed offset [center] out to [radius] px. */
fun RadialGradientFill(colors: List<Color>, center: Long, radius: Float): Brush =
    Brush.radialGradient(colors, Offset(packedX(center), packedY(center)), radius)

/**
 * Draws a glowing card background: the rounded rectangle filled with [gradient], then the same shape
 * filled with [glow] at the opacity that [fade] holds (kind 4).
 */
class GlowDrawer(
    private val gradient: Brush,
    private val cornerRadius: Long,
    private val glow: Brush,
    private val fade: Animatable<*, *>,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val corner = CornerRadius(packedX(cornerRadius), packedY(cornerRadius))
        scope.drawRoundRect(brush = gradient, cornerRadius = corner)
        val alpha = (fade.value as Number).toFloat().coerceIn(0f, 1f)
        scope.drawRoundRect(brush = glow, cornerRadius = corner, alpha = alpha)
    }
}
