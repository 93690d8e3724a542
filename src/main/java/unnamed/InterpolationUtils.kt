package unnamed

import android.animation.TimeInterpolator
import com.google.android.material.animation.AnimationUtils

/** Material's AnimationUtils (interpolators and lerps) under the names and argument orders the compiled callers use. */
object InterpolationUtils {
    @JvmField val LINEAR: TimeInterpolator = AnimationUtils.LINEAR_INTERPOLATOR
    @JvmField val LINEAR_INTERPOLATOR: TimeInterpolator = AnimationUtils.LINEAR_INTERPOLATOR
    @JvmField val linear: TimeInterpolator = AnimationUtils.LINEAR_INTERPOLATOR
    @JvmField val curve: TimeInterpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR

    @JvmStatic fun lerp(start: Float, end: Float, fraction: Float): Float = AnimationUtils.lerp(start, end, fraction)
    @JvmStatic fun interpolate(start: Int, fraction: Float, end: Int): Int = AnimationUtils.lerp(start, end, fraction)
    @JvmStatic fun lerpInt(start: Int, fraction: Float, end: Int): Int = AnimationUtils.lerp(start, end, fraction)

    /** The value between start and end for fraction, taken over the sub-range startFraction..endFraction (clamped outside it). */
    @JvmStatic fun lerpRange(start: Float, end: Float, startFraction: Float, endFraction: Float, fraction: Float): Float =
        AnimationUtils.lerp(start, end, startFraction, endFraction, fraction)
    @JvmStatic fun lerpInRange(start: Float, end: Float, startFraction: Float, endFraction: Float, fraction: Float): Float =
        AnimationUtils.lerp(start, end, startFraction, endFraction, fraction)
    @JvmStatic fun remap(start: Float, end: Float, startFraction: Float, endFraction: Float, fraction: Float): Float =
        AnimationUtils.lerp(start, end, startFraction, endFraction, fraction)
}
