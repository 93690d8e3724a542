/*
 * When a slide animation ends, clears the view's horizontal translation first and then calls
 * settle with zero and the flag and value captured at creation. The view is therefore at its
 * laid-out position when settling begins.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideAnimatorListener extends AnimatorListenerAdapter {
    public final SlideController owner;
    public final boolean flag;
    public final int value;

    public SlideAnimatorListener(SlideController slideController, boolean z, int i) {
        this.owner = slideController;
        this.flag = z;
        this.value = i;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        SlideController slideController = this.owner;
        slideController.view.setTranslationX(0.0f);
        slideController.settle(0.0f, this.flag, this.value);
    }
}
