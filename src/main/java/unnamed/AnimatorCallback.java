/*
 * Routes animator events to one of several UI targets chosen by an integer kind, so one listener
 * class serves many animations. Each callback switches on kind and casts target to the type that
 * kind expects, so a mismatched pair throws ClassCastException only when the event arrives. Kinds
 * 1 and 5 also react to start, kind 7 reacts only to repeat, and kinds 0 and 5 handle cancel as
 * well as end. Any kind without a case falls through to the adapter's empty default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Transition;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.google.android.tv.ads.controls.ErrorMessageFragment;
import com.google.android.tv.ads.controls.WhyThisAdFragment;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class AnimatorCallback extends AnimatorListenerAdapter {
    /**
     * Selects the branch in every callback and must match the runtime type of target.
     */
    public final int kind;
    public final Object target;

    public AnimatorCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        switch (this.kind) {
            case 0: {
                // Cancel and end both drop the layout's current animator and clear the fling flag,
                // so the layout is reset however the animation stops.
                final ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                layout.mCurrentActionBarTopAnimator = null;
                layout.mAnimatingForFling = false;
                return;
            }
            // Forwards cancel to the handler; end and start go to its onEnd and onStart.
            case 5:
                ((AnimatorHandler) this.target).onCancel();
                return;
            default: {
                super.onAnimationCancel(animator);
                return;
            }
        }
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        switch (this.kind) {
            case 0: {
                final ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                layout.mCurrentActionBarTopAnimator = null;
                layout.mAnimatingForFling = false;
                return;
            }
            case 1: {
                final Notifier notifier = (Notifier) this.target;
                // Copies the listener list first, so a listener that adds or removes listeners
                // during its callback does not disturb this loop.
                final ArrayList list = new ArrayList<>(notifier.listeners);
                for (int size = list.size(), i = 0; i < size; ++i) {
                    ((NotifierListener) list.get(i)).onAnimationEnd(notifier);
                }
                return;
            }
            case 2: {
                final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                // Moves the sheet to internal state 5 once the animation finishes, then asks the
                // sheet view to lay out again if the reference still holds one.
                bottomSheetBehavior.setStateInternal(5);
                final Reference viewRef = bottomSheetBehavior.viewRef;
                if (viewRef != null && viewRef.get() != null) {
                    ((View) bottomSheetBehavior.viewRef.get()).requestLayout();
                }
                return;
            }
            case 3: {
                final DropdownMenuEndIconHelper dropdownMenuEndIconHelper = (DropdownMenuEndIconHelper) this.target;
                dropdownMenuEndIconHelper.updateEndIcon();
                // Updates the icon only after the previous animation has finished, so the new icon
                // is in place before showAnimator runs.
                dropdownMenuEndIconHelper.showAnimator.start();
                return;
            }
            // Drops the finished animation so the behavior no longer holds it as current.
            case 4:
                ((ExpandableTransformationBehavior) this.target).currentAnimation = null;
                return;
            case 5:
                ((AnimatorHandler) this.target).onEnd();
                return;
            // Clears the finished animator reference in the same way as kind 4.
            case 6:
                ((HideBottomViewOnScrollBehavior) this.target).currentAnimator = null;
                return;
            case 8: {
                final SlideHelper slideHelper = (SlideHelper) this.target;
                // Resets both the translation and the slide offset to zero after the slide ends.
                slideHelper.view.setTranslationY(0.0f);
                slideHelper.setSlideOffset(0.0f);
                return;
            }
            case 9: {
                final ConstraintLayout constraintLayout = (ConstraintLayout) this.target;
                // Hides the layout with View.GONE, makes its background transparent and detaches
                // the listener from its view animator, so later animations started through
                // animate() do not run this branch again.
                constraintLayout.setVisibility(8);
                constraintLayout.setBackgroundColor(0);
                constraintLayout.animate().setListener(null);
                return;
            }
            case 10: {
                final SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // Runs the same completion steps as kind 2, on the side sheet.
                sideSheetBehavior.setStateInternal(5);
                final Reference viewRef = sideSheetBehavior.viewRef;
                if (viewRef != null && viewRef.get() != null) {
                    ((View) sideSheetBehavior.viewRef.get()).requestLayout();
                }
                return;
            }
            case 11:
                ((Transition) this.target).end();
                // Ends the transition and unregisters this listener, so a reused animator does not
                // call it again.
                animator.removeListener(this);
                return;
            case 12:
                ((ErrorMessageFragment) this.target).requireActivity().finish();
                return;
            case 13:
                ((WhyThisAdFragment) this.target).requireActivity().finish();
                return;
            default: {
                super.onAnimationEnd(animator);
                return;
            }
        }
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
        switch (this.kind) {
            case 7: {
                super.onAnimationRepeat(animator);
                final AnimatedFrames animatedFrames = (AnimatedFrames) this.target;
                // Advances to the next frame and wraps around: with 4 frames, index 3 becomes
                // (3+1)%4 = 0. A zero-length frame array makes the modulo throw
                // ArithmeticException.
                animatedFrames.frameIndex = (animatedFrames.frameIndex + 1) % animatedFrames.frameSet.frames.length;
                animatedFrames.frameChanged = true;
                return;
            }
            default: {
                super.onAnimationRepeat(animator);
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        // Only kinds 1 and 5 react to start. Kind 1 notifies each listener from a copy of the
        // list, as it does on end.
        if (this.kind != 1) {
            if (this.kind != 5) {
                super.onAnimationStart(animator);
            }
            else {
                ((AnimatorHandler) this.target).onStart(animator);
            }
        }
        else {
            final Notifier notifier = (Notifier) this.target;
            final ArrayList list = new ArrayList<>(notifier.listeners);
            for (int size = list.size(), i = 0; i < size; ++i) {
                ((NotifierListener) list.get(i)).onAnimationStart(notifier);
            }
        }
    }
}
