/*
 * Computes an animated value from a list of keyframes. setProgress clamps the incoming progress
 * into the keyframe range, stores it, and runs every registered listener when the store reports
 * that the value changed. getValue turns the stored progress into a value through the current
 * keyframe's interpolators and the subclass hook getValueInternal, and it caches each computed
 * result. minProgress and maxProgress start at -1 and are filled lazily from the store on first
 * use.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation {
    public final KeyframeStore keyframes;
    public LayoutListenerHolder valueCallback;
    /**
     * -1 means "not yet read from the store". getEndProgress and setProgress fill these in on
     * first need.
     */
    public float minProgress = -1.0f;
    public float maxProgress = -1.0f;
    public final ArrayList listeners = new ArrayList<>(1);
    public boolean discrete = false;
    public float progress = 0.0f;
    public Object cachedValue = null;

    public BaseKeyframeAnimation(List list) {
        // The provider is chosen by list size: an empty list gets EmptyMarker3(11), a single
        // keyframe gets SingleKeyframeProvider, and two or more get MultiKeyframeProvider.
        this.keyframes = list.isEmpty() ? new EmptyMarker3(11) : list.size() == 1 ? new SingleKeyframeProvider(list) : new MultiKeyframeProvider(list);
    }

    public final void addUpdateListener(Task2 task2) {
        ArrayList arrayList = this.listeners;
        arrayList.add(task2);
    }

    public float getEndProgress() {
        // The end progress is read from the store once and reused afterwards.
        if (this.maxProgress == -1.0f) {
            this.maxProgress = this.keyframes.getEndProgress();
        }
        return this.maxProgress;
    }

    public final float getInterpolatedProgress() {
        Keyframe keyframe = this.keyframes.getCurrentKeyframe();
        // Returns 0 when there is no current keyframe, when the keyframe is static, or when it has
        // no interpolator. Otherwise the linear progress is passed through the interpolator.
        if (keyframe == null) {
            return 0.0f;
        }
        if (keyframe.isStatic()) {
            return 0.0f;
        }
        TimeInterpolator interpolator = keyframe.interpolator;
        if (interpolator == null) {
            return 0.0f;
        }
        return interpolator.getInterpolation(getLinearCurrentProgress());
    }

    public final float getLinearCurrentProgress() {
        // A discrete animation always reports 0, so its value does not blend between keyframes.
        if (this.discrete) {
            return 0.0f;
        }
        Keyframe keyframe = this.keyframes.getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0.0f;
        }
        // Maps the global progress into the keyframe's span. For example, progress 0.5 in a
        // keyframe spanning 0.4 to 0.6 gives (0.5 - 0.4) / 0.2 = 0.5.
        return (this.progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public Object getValue() {
        float linearCurrentProgress = getLinearCurrentProgress();
        // The cached value is reused only when three things hold: no value callback is set, the
        // store allows caching at this progress, and the subclass does not override the value.
        if (this.valueCallback == null && this.keyframes.isCachedValueEnabled(linearCurrentProgress) && !isValueOverridden()) {
            return this.cachedValue;
        }
        Keyframe keyframe = this.keyframes.getCurrentKeyframe();
        TimeInterpolator xInterpolator = keyframe.xInterpolator;
        TimeInterpolator yInterpolator = keyframe.yInterpolator;
        Object value;
        // When a keyframe has both x and y interpolators, each axis is eased separately and
        // handled by the split-dimension hook. Otherwise a single eased progress goes to
        // getValueInternal.
        if (xInterpolator != null && yInterpolator != null) {
            value = getSplitDimensionValue(keyframe, linearCurrentProgress, xInterpolator.getInterpolation(linearCurrentProgress), yInterpolator.getInterpolation(linearCurrentProgress));
        } else {
            value = getValueInternal(keyframe, getInterpolatedProgress());
        }
        this.cachedValue = value;
        return value;
    }

    public abstract Object getValueInternal(Keyframe keyframe, float f);

    public Object getSplitDimensionValue(Keyframe keyframe, float f, float f2, float f3) {
        // Subclasses whose keyframes carry separate x and y interpolators must override this, or
        // getValue throws.
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public boolean isValueOverridden() {
        return false;
    }

    /**
     * Listeners run in insertion order. The size is re-read on each pass, so a listener added
     * during notification also runs.
     */
    public void notifyListeners() {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.listeners;
            if (i >= arrayList.size()) {
                return;
            }
            ((Task2) arrayList.get(i)).run();
            i++;
        }
    }

    public void setProgress(float f) {
        KeyframeStore keyframeStore = this.keyframes;
        // With no keyframes, the progress is left unchanged and no listener runs.
        if (keyframeStore.isEmpty()) {
            return;
        }
        if (this.minProgress == -1.0f) {
            this.minProgress = keyframeStore.getStartDelayProgress();
        }
        float f2 = this.minProgress;
        // Clamps the progress into [start delay, end]. For example, with start 0.2 and end 0.8, an
        // input of 0.1 becomes 0.2 and an input of 0.9 becomes 0.8.
        if (f < f2) {
            if (f2 == -1.0f) {
                this.minProgress = keyframeStore.getStartDelayProgress();
            }
            f = this.minProgress;
        } else {
            float endProgress = getEndProgress();
            if (f > endProgress) {
                f = getEndProgress();
            }
        }
        // Setting the same progress again does nothing and notifies no one.
        if (f == this.progress) {
            return;
        }
        this.progress = f;
        // Listeners run only if the store says the value differs at the new progress.
        if (keyframeStore.isValueChanged(f)) {
            notifyListeners();
        }
    }

    public final void setValueCallback(LayoutListenerHolder layoutListenerHolder) {
        LayoutListenerHolder layoutListenerHolder2 = this.valueCallback;
        if (layoutListenerHolder2 != null) {
            // A non-null callback keeps getValue off its cached path.
            layoutListenerHolder2.getClass();
        }
        this.valueCallback = layoutListenerHolder;
    }
}
