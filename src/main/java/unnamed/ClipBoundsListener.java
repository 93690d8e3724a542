/*
 * Keeps a view's clip bounds in step with a clip-bounds animation and with the pause and resume of
 * its transition. Pausing parks the view's live clip in its transition_clip tag and snaps to
 * endBounds. Resuming restores the parked clip and clears the tag. The animator's end callback
 * settles the clip on endBounds or startBounds by play direction, while the transition start, end
 * and cancel callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;

import androidx.transition.ChangeClipBounds;
import androidx.transition.Transition;

import net.cj.cjhv.gs.tving.R;

public final class ClipBoundsListener extends AnimatorListenerAdapter implements TransitionListener2 {
    public final View targetView;
    public final Rect startBounds;
    public final Rect endBounds;

    public ClipBoundsListener(Rect startBounds, Rect endBounds, View targetView) {
        this.targetView = targetView;
        this.startBounds = startBounds;
        this.endBounds = endBounds;
    }

    // Saves the current clip bounds in the view's tag and jumps to the end bounds.
    @Override
    public final void onTransitionPause() {
        Rect clipBounds = this.targetView.getClipBounds();
        // A null clip is stored as ChangeClipBounds.G, so the tag holds a value while paused and
        // resume hands that object back to setClipBounds.
        this.targetView.setTag(R.id.transition_clip, clipBounds == null ? ChangeClipBounds.G : clipBounds);
        this.targetView.setClipBounds(this.endBounds);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    // Restores the clip bounds saved in the view's tag.
    @Override
    public final void onTransitionResume() {
        View view = this.targetView;
        view.setClipBounds((Rect) view.getTag(R.id.transition_clip));
        this.targetView.setTag(R.id.transition_clip, null);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        if (!isReverse) {
            this.targetView.setClipBounds(this.endBounds);
        } else {
            // A reversed run finishes where it began, on startBounds.
            this.targetView.setClipBounds(this.startBounds);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The one-argument form counts as a forward end and lands on endBounds.
        onAnimationEnd(animator, false);
    }
}
