/*
 * A base for a tween with an id and a duration. Its progress is set from outside and is optionally
 * reshaped by an Interpolator when read.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class InterpolatedTween {
    public final long duration;
    public final Interpolator interpolator;
    public final int id;

    public float progress;

    public InterpolatedTween(int id, Interpolator interpolator, long duration) {
        this.id = id;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public int getId() {
        return this.id;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * Returns the raw progress when no interpolator was given. Otherwise the interpolator's
     * mapping of it is returned.
     */
    public float getInterpolatedProgress() {
        float progress = this.progress;
        Interpolator interpolator = this.interpolator;
        if (interpolator != null) {
            return interpolator.getInterpolation(progress);
        }
        return progress;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * Speed is a constant 1 in this base.
     */
    public float getSpeed() {
        return 1.0f;
    }
}
