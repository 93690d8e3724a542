package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Java-callable DrawScope calls for the compiled draw lambdas: Compose's size, Dp conversion and
 * line/rect drawing take value classes (packed longs), whose JVM names are mangled.
 * Offsets and sizes come packed as two float bit patterns, x/width high and y/height low.
 */
object DrawScopeCalls {
    /** The drawing area's size, packed (width bits high, height bits low). */
    @JvmStatic
    fun packedSize(scope: DrawScope): Long = scope.size.packedValue

    /**
     * A solid line of [color] (an ARGB colour's packed value) from [start] to [end]. [defaults]
     * is the compiled default mask: bit 32 leaves [pathEffect] out; cap, alpha, colour filter and
     * blend mode always take their defaults.
     */
    @JvmStatic
    fun drawSegment(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, pathEffect: PathEffect?, defaults: Int) {
        scope.drawLine(
            color = Color(color.toULong()),
            start = unpackOffset(start),
            end = unpackOffset(end),
            strokeWidth = strokeWidth,
            pathEffect = if (defaults and 32 != 0) null else pathEffect,
        )
    }

    /**
     * A filled rectangle of [color] at [topLeft] with [size] (both packed). [defaults] is the
     * compiled default mask: bit 8 leaves [alpha] at 1; style, colour filter and blend mode take
     * their defaults.
     */
    @JvmStatic
    fun drawBlock(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, blendMode: Int, defaults: Int) {
        scope.drawRect(
            color = Color(color.toULong()),
            topLeft = unpackOffset(topLeft),
            size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
            alpha = if (defaults and 8 != 0) 1.0f else alpha,
        )
    }

    private fun unpackOffset(packed: Long): Offset = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}
