/*
 * Drives the hide animation of an ExtendedFloatingActionButton. On start it cancels any animator
 * the shared tracker still holds, records the new one and marks the button as animating with
 * animState 1; on end it clears the tracker, resets animState to 0 and sets the button GONE unless
 * the animation was cancelled. performNow hides the button with no animation, and shouldCancel
 * reports when hiding is not needed.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import net.cj.cjhv.gs.tving.R;

public final class ExtendedFabHideStrategy extends BaseMotionStrategy {
    public final ExtendedFloatingActionButton fab;
    public boolean cancelled;

    public ExtendedFabHideStrategy(ExtendedFloatingActionButton extendedFloatingActionButton, AppFunctionContext delegatingHandler) {
        super(extendedFloatingActionButton, delegatingHandler);
        this.fab = extendedFloatingActionButton;
    }

    @Override
    public final int getDefaultMotionSpecResource() {
        return R.animator.mtrl_extended_fab_hide_motion_spec;
    }

    @Override
    public final void onAnimationCancel() {
        super.onAnimationCancel();
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd() {
        ((AppFunctionContext) this.animatorTracker).currentAnimator = null;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        extendedFloatingActionButton.animState = 0;
        // A cancelled hide leaves the button's visibility as it is.
        if (!this.cancelled) {
            extendedFloatingActionButton.setVisibility(8);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AppFunctionContext tracker = (AppFunctionContext) this.animatorTracker;
        Animator animator2 = (Animator) tracker.currentAnimator;
        if (animator2 != null) {
            animator2.cancel();
        }
        tracker.currentAnimator = animator;
        this.cancelled = false;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        extendedFloatingActionButton.setVisibility(0);
        extendedFloatingActionButton.animState = 1;
    }

    @Override
    public final void performNow() {
        this.fab.setVisibility(8);
    }

    @Override
    public final boolean shouldCancel() {
        FabProperty property = ExtendedFloatingActionButton.J;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        // Returns true when a hide is already running on a visible button (animState 1), or when
        // the button is not VISIBLE and animState is anything but 2; e.g. GONE with animState 0
        // returns true.
        if (extendedFloatingActionButton.getVisibility() == 0) {
            if (extendedFloatingActionButton.animState == 1) {
                return true;
            }
        } else if (extendedFloatingActionButton.animState != 2) {
            return true;
        }
        return false;
    }
}
