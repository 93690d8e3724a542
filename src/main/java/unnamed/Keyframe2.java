/*
 * One keyframe of a Lottie animation: start and end values, optional interpolators, and start and
 * end frames. Progress on the 0–1 scale is worked out lazily from the frames relative to the
 * composition's frame range. Keyframes with no composition cover the whole range, with progress 0
 * to 1.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import android.view.animation.Interpolator;

public class Keyframe2 {
    public final LottieComposition animation;
    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * A null value means the keyframe runs to the end of the composition, so getEndProgress
     * returns 1.
     */
    public Float endFrame;
    public float startFloatValue = -3.9876458E06F;
    public float endFloatValue = -3.9876458E06F;
    public int startIntValue = 784923401;
    public int endIntValue = 784923401;
    /**
     * Float.MIN_VALUE marks progress that has not been computed yet; the getters compute the value
     * on first call and cache it here.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF startControlPoint = null;
    public PointF endControlPoint = null;

    public Keyframe2(LottieComposition layoutSlot, Object object, Object object2, Interpolator interpolator, float f, Float f2) {
        this.animation = layoutSlot;
        this.startValue = object;
        this.endValue = object2;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = f;
        this.endFrame = f2;
    }

    public Keyframe2(LottieComposition layoutSlot, Object object, Object object2, Interpolator interpolator, Interpolator interpolator2, Interpolator interpolator3, float f, Float f2) {
        this.animation = layoutSlot;
        this.startValue = object;
        this.endValue = object2;
        this.interpolator = interpolator;
        this.xInterpolator = interpolator2;
        this.yInterpolator = interpolator3;
        this.startFrame = f;
        this.endFrame = f2;
    }

    /**
     * The xInterpolator and yInterpolator come from the arguments and interpolator is left null,
     * so this keyframe counts as a hold only if both arguments are null.
     */
    public Keyframe2(LottieComposition layoutSlot, Object object, Object object2, Interpolator interpolator, Interpolator interpolator2, float f) {
        this.animation = layoutSlot;
        this.startValue = object;
        this.endValue = object2;
        this.interpolator = null;
        this.xInterpolator = interpolator;
        this.yInterpolator = interpolator2;
        this.startFrame = f;
        this.endFrame = null;
    }

    /**
     * With no composition, the progress getters return 0 and 1 without reading startFrame or
     * endFrame.
     */
    public Keyframe2(Object object, Object object2) {
        this.animation = null;
        this.startValue = object;
        this.endValue = object2;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    /**
     * Start and end share one value, so the keyframe is constant.
     */
    public Keyframe2(Object object) {
        this.animation = null;
        this.startValue = object;
        this.endValue = object;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    public final float getStartProgress() {
        if (this.animation == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // For a composition running from frame 0 to 60 with startFrame 15, this gives 15 / 60
            // = 0.25.
            this.startProgress = (this.startFrame - this.animation.getStartFrame()) / (this.animation.getEndFrame() - this.animation.getStartFrame());
        }
        return this.startProgress;
    }

    public final float getEndProgress() {
        if (this.animation == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // Adds the keyframe's share of the range to the start progress; with endFrame 30
                // in the same 0–60 composition, 0.25 + 15 / 60 = 0.5.
                this.endProgress = (float) (this.getStartProgress() + (double) (this.endFrame - this.startFrame) / (this.animation.getEndFrame() - this.animation.getStartFrame()));
            }
        }
        return this.endProgress;
    }

    public final boolean isHold() {
        // With no interpolator of either kind, the keyframe counts as a hold.
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
