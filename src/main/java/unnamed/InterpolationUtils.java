/*
 * Holds shared interpolator instances and linear blending between values. lerpInt, lerpInRange and
 * remap only forward to interpolate or lerpRange, so each pair gives identical results.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** Interpolators and linear interpolation between values, as the animations use them. */
public final class InterpolationUtils {
    /**
     * One LinearInterpolator sits behind LINEAR, LINEAR_INTERPOLATOR and linear, so all three are
     * the same object.
     */
    public static final LinearInterpolator LINEAR = new LinearInterpolator();
    public static final LinearInterpolator LINEAR_INTERPOLATOR = LINEAR;
    public static final TimeInterpolator linear = LINEAR;
    public static final TimeInterpolator curve = new FastOutSlowInInterpolator();

    private InterpolationUtils() {
    }

    /**
     * A fraction outside 0..1 extrapolates past start or end.
     */
    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    /**
     * Note the argument order (start, fraction, end). Math.round rounds halves up: 0 to 3 at 0.5
     * gives 2, and 3 to 0 at 0.5 gives 3 + round(-1.5) = 2.
     */
    public static int interpolate(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }

    public static int lerpInt(int start, float fraction, int end) {
        return interpolate(start, fraction, end);
    }

    /**
     * Outside startFraction..endFraction the result is clamped to start or end. Inside, the
     * fraction is first rescaled to 0..1. From 0 to 100 over 0.2..0.6, a fraction of 0.4 gives 50
     * and 0.1 gives 0.
     */
    public static float lerpRange(float start, float end, float startFraction, float endFraction, float fraction) {
        if (fraction < startFraction) {
            return start;
        }
        if (fraction > endFraction) {
            return end;
        }
        return lerp(start, end, (fraction - startFraction) / (endFraction - startFraction));
    }

    public static float lerpInRange(float start, float end, float startFraction, float endFraction, float fraction) {
        return lerpRange(start, end, startFraction, endFraction, fraction);
    }

    public static float remap(float start, float end, float startFraction, float endFraction, float fraction) {
        return lerpRange(start, end, startFraction, endFraction, fraction);
    }
}
