/*
 * Click listener that starts its AnimatorSet on every click, whichever view was clicked.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.view.View;

public final class StartAnimationOnClick implements View.OnClickListener {
    public final AnimatorSet animator;

    public StartAnimationOnClick(AnimatorSet animator) {
        this.animator = animator;
    }

    @Override
    public final void onClick(View view) {
        animator.start();
    }
}
