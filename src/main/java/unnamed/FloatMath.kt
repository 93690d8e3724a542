package unnamed

import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/** Rounding helpers of the compiled layout and animation code. */
object FloatMath {
    @JvmStatic fun round(value: Float): Int = value.roundToInt()
    /** Snaps a scaled dp value to the nearest whole dp. */
    @JvmStatic fun snap(value: Float): Float = value.roundToInt().toFloat()
    @JvmStatic fun roundToLong(value: Float): Long = value.roundToLong()
    @JvmStatic fun roundToLong(value: Double): Long = value.roundToLong()
    @JvmStatic fun toNanos(value: Float): Long = value.roundToLong()
    @JvmStatic fun scaleToDp(value: Float): Dp = Dp(value)
}
