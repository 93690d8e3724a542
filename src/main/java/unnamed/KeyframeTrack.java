/*
 * Steps through a list of Keyframe2 values by progress and tracks the current and previously
 * reported keyframe. isAboveMin moves to the keyframe containing a progress value, and isBelowMax
 * reports whether neither the keyframe nor the value changed since the last call. The Context
 * constructor stores a context, an ActivityManager and an AnalyticsRepository in the same fields
 * instead, so the list-based methods expect the List constructor.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class KeyframeTrack
implements FloatRange {
    public float threshold;
    public final Object keyframes;
    public Object currentKeyframe;
    public Object previousKeyframe;

    /**
     * threshold starts at 1 and becomes 0 on low-RAM devices.
     */
    public KeyframeTrack(Context context) {
        this.threshold = 1.0f;
        this.keyframes = context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        this.currentKeyframe = activityManager;
        this.previousKeyframe = new AnalyticsRepository(context.getResources().getDisplayMetrics(), 28);
        if (activityManager.isLowRamDevice()) {
            this.threshold = 0.0f;
        }
    }

    @Override
    public float getMaxValue() {
        return ((Keyframe2) ((List) this.keyframes).get(0)).getStartProgress();
    }

    /**
     * Checks the last keyframe first, then scans inner indices downward, skipping the current
     * keyframe, and finally falls back to the first. With [0,0.5) and [0.5,1), f=0.7 returns the
     * last and f=0.2 returns the first.
     */
    public Keyframe2 findKeyframe(float f) {
        List keyframes = (List) this.keyframes;
        Keyframe2 last = (Keyframe2) keyframes.get(keyframes.size() - 1);
        if (f >= last.getStartProgress()) {
            return last;
        }
        for (int i = keyframes.size() - 2; i >= 1; i--) {
            Keyframe2 keyframe = (Keyframe2) keyframes.get(i);
            if ((Keyframe2) this.currentKeyframe != keyframe && f >= keyframe.getStartProgress() && f < keyframe.getEndProgress()) {
                return keyframe;
            }
        }
        return (Keyframe2) keyframes.get(0);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Returns true only when the same keyframe and the same f were seen on the previous call.
     * Otherwise it records both and returns false, so a repeated call with the same value then
     * returns true.
     */
    @Override
    public boolean isBelowMax(float f) {
        Keyframe2 previous = (Keyframe2) this.previousKeyframe;
        Keyframe2 current = (Keyframe2) this.currentKeyframe;
        if (previous == current && this.threshold == f) {
            return true;
        }
        this.previousKeyframe = current;
        this.threshold = f;
        return false;
    }

    @Override
    public Keyframe2 getCurve() {
        return (Keyframe2) this.currentKeyframe;
    }

    /**
     * Inside the current keyframe's start-inclusive, end-exclusive range, the result is false for
     * a hold keyframe. Outside that range it switches to the matching keyframe and returns true.
     */
    @Override
    public boolean isAboveMin(float f) {
        Keyframe2 current = (Keyframe2) this.currentKeyframe;
        if (f >= current.getStartProgress() && f < current.getEndProgress()) {
            return !((Keyframe2) this.currentKeyframe).isHold();
        }
        this.currentKeyframe = this.findKeyframe(f);
        return true;
    }

    @Override
    public float getMinValue() {
        List keyframes = (List) this.keyframes;
        return ((Keyframe2) keyframes.get(keyframes.size() - 1)).getEndProgress();
    }

    /**
     * previousKeyframe is null and threshold is -1, so the first isBelowMax call cannot match the
     * cached state. The list must be non-empty because findKeyframe reads its last element.
     */
    public KeyframeTrack(List list) {
        this.previousKeyframe = null;
        this.threshold = -1.0f;
        this.keyframes = list;
        this.currentKeyframe = this.findKeyframe(0.0f);
    }
}
