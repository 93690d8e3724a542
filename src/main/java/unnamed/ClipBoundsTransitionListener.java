/*
 * Drives a view's clip bounds and position across both an animator and a transition. Animation
 * start sizes the view to the larger of the two rectangles and applies the start or end clip.
 * Animation end snaps the view to its final bounds and clip, unless a cancel has set clipApplied
 * first. Transition start stores the current clip in the view tag R.id.transition_clip and applies
 * the end clip. Transition resume restores that stored clip and clears the tag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;

import androidx.transition.Transition;

import net.cj.cjhv.gs.tving.R;

public final class ClipBoundsTransitionListener extends AnimatorListenerAdapter implements TransitionListener2 {
    public final int endBottom;
    public final int endLeft;
    public final Rect endClip;
    public final boolean keepEndClip;
    public final int startRight;
    public final int endRight;
    public final int startBottom;
    public final int startTop;
    public final int startLeft;
    public final boolean keepStartClip;
    public final Rect startClip;
    public final int endTop;
    public final View view;
    /**
     * Set only by onTransitionCancel, and never reset. Once it is set, onAnimationEnd leaves the
     * clip and bounds as they are.
     */
    public boolean clipApplied;

    @Override
    public final void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        onAnimationStart(animator, false);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        if (this.clipApplied) {
            return;
        }
        Rect rect = null;
        if (z) {
            if (!this.keepStartClip) {
                rect = this.startClip;
            }
        } else if (!this.keepEndClip) {
            rect = this.endClip;
        }
        this.view.setClipBounds(rect);
        if (z) {
            AnimatorHelper.setBounds(this.view, this.startLeft, this.startRight, this.startBottom, this.startTop);
        } else {
            AnimatorHelper.setBounds(this.view, this.endLeft, this.endRight, this.endBottom, this.endTop);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean z) {
        int i = this.endLeft;
        int i2 = this.startLeft;
        // Each axis spans the larger of the two states. Example: start edges 0 and 100 with end
        // edges 50 and 120 give a span of max(100, 70) = 100.
        int max = Math.max(this.startBottom - i2, this.endBottom - i);
        int i3 = this.endRight;
        int i4 = this.startRight;
        int max2 = Math.max(this.startTop - i4, this.endTop - i3);
        // With z the box is anchored at the end origin, otherwise at the start origin. Only the
        // origin changes; the span is the same in both cases.
        int i5 = z ? i : i2;
        int i6 = z ? i3 : i4;
        int i7 = max + i5;
        int i8 = max2 + i6;
        View view = this.view;
        AnimatorHelper.setBounds(view, i5, i6, i7, i8);
        view.setClipBounds(z ? this.endClip : this.startClip);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        this.clipApplied = true;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume() {
        View view = this.view;
        Rect clip = (Rect) view.getTag(R.id.transition_clip);
        view.setTag(R.id.transition_clip, null);
        view.setClipBounds(clip);
    }

    @Override
    public final void onTransitionStart() {
        View view = this.view;
        // The current clip is saved in the tag before being replaced, so that onTransitionResume
        // can put it back.
        view.setTag(R.id.transition_clip, view.getClipBounds());
        view.setClipBounds(this.keepEndClip ? null : this.endClip);
    }

    public ClipBoundsTransitionListener(View view, Rect rect, boolean z, Rect rect2, boolean z2, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        this.view = view;
        this.startClip = rect;
        this.keepStartClip = z;
        this.endClip = rect2;
        this.keepEndClip = z2;
        this.startLeft = i;
        this.startRight = i2;
        this.startBottom = i3;
        this.startTop = i4;
        this.endLeft = i5;
        this.endRight = i6;
        this.endBottom = i7;
        this.endTop = i8;
    }
}
