/*
 * Slides a section open or shut by changing its layout height on every frame for 200 ms, so the
 * views below move along with it. Both animations set the height on the view's layout params and
 * request a new layout each frame, and both finish at WRAP_CONTENT height.
 */
package net.cj.cjhv.gs.tving.common.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Opens and closes a drawer section by animating its height. */
public final class ViewAnimationHelper {
    private static final int DURATION_MS = 200;

    private ViewAnimationHelper() {}

    /** Shows the view, growing it from no height to its measured height. */
    public static void expand(final View view) {
        // Measures at the parent's current width with no height limit to get the full open height,
        // so the view must already have a laid-out parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int target = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float time, Transformation t) {
                // Halfway through a 400-pixel target the height is 200; the last frame switches to
                // WRAP_CONTENT so later content changes still resize it.
                view.getLayoutParams().height = time == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (target * time);
                view.requestLayout();
            }
        };
        animation.setDuration(DURATION_MS);
        view.startAnimation(animation);
    }

    /** Shrinks the view to no height, then hides it. */
    public static void collapse(final View view) {
        // Starts from the last measured height, so a view that was never measured collapses from
        // 0.
        final int start = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float time, Transformation t) {
                if (time == 1) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // From 300 pixels at time 0.25 the height is 300 - 75 = 225.
                    view.getLayoutParams().height = start - (int) (start * time);
                }
                view.requestLayout();
            }
        };
        animation.setDuration(DURATION_MS);
        view.startAnimation(animation);
    }
}
