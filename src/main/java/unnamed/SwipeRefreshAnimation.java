/*
 * Drives a swipe-refresh layout's spinner over an animation's interpolated time, with mode
 * choosing the effect. Mode 0 raises the animation progress from 0 to 1, and mode 1 lowers it from
 * 1 to 0. Mode 2 moves the spinner's top toward a target while shrinking its ring. Any other mode
 * hands the time to the layout's k method.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {

    public final int mode;

    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout, int mode) {
        super();
        this.mode = mode;
        this.layout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        SwipeRefreshLayout layout = this.layout;
        switch (mode) {
            case 0:
                layout.setAnimationProgress(interpolatedTime);
                break;
            case 1:
                layout.setAnimationProgress(1.0f - interpolatedTime);
                break;
            case 2:
                int targetTop = layout.x - Math.abs(layout.w);
                int startingTop = layout.v;
                // Moves linearly from v toward x minus the absolute value of w, e.g. v=10 and
                // target 50 at time 0.5 give 30; the difference from the current top is applied as
                // the offset.
                int targetTopAdjustment = startingTop + (int) ((targetTop - startingTop) * interpolatedTime);
                layout.setTargetOffsetTopAndBottom(targetTopAdjustment - layout.t.getTop());
                SpinnerDrawable progress = layout.z;
                float f = 1.0f - interpolatedTime;
                SpinnerRing ring = progress.ring;
                // The ring scale falls from 1 to 0 and is written only when it changes, while the
                // drawable is invalidated every frame.
                if (f != ring.scale) {
                    ring.scale = f;
                }
                progress.invalidateSelf();
                break;
            default:
                layout.k(interpolatedTime);
                break;
        }
    }
}
