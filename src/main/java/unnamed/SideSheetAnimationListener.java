/*
 * An animator update listener for a side sheet. On each frame, it sets a child's margin to a value
 * interpolated between startMargin and 0 by the animated fraction, then requests a layout.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View contentView;

    public SideSheetAnimationListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        this.behavior = sideSheetBehavior;
        this.params = marginLayoutParams;
        this.startMargin = i;
        this.contentView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        ButtonHelper buttonHelper = this.behavior.a;
        float animatedFraction = anim.getAnimatedFraction();
        int i = this.startMargin;
        // The animated fraction is used rather than the animated value, so only the animator's
        // timing and interpolator matter.
        buttonHelper.setChildMargin(this.params, InterpolationUtils.interpolate(i, animatedFraction, 0));
        // Changing margin parameters only shows on the next layout pass, so every frame requests
        // one.
        this.contentView.requestLayout();
    }
}
