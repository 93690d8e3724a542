package unnamed

import kotlin.math.roundToInt
import kotlin.math.roundToLong

/** Rounding of floats and doubles to the nearest whole number, halves away from zero. */
object Rounding {
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
    @JvmStatic fun roundToInt(value: Double): Int = value.roundToInt()
    @JvmStatic fun roundToLong(value: Float): Long = value.roundToLong()
    @JvmStatic fun roundToLong(value: Double): Long = value.roundToLong()
    @JvmStatic fun toNearestInt(value: Float): Int = value.roundToInt()
}
