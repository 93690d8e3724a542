/*
 * Starts a stored AnimatorSet whenever the back dispatcher delivers a back event to this callback,
 * with the type chosen at construction.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorBackCallback extends androidx.activity.OnBackPressedCallback {
    public final int type;
    public final AnimatorSet animatorSet;

    public AnimatorBackCallback(AnimatorSet animatorSet, int type) {
        // Passing true registers the callback as enabled from the start.
        super(true);
        this.type = type;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void handleOnBackPressed() {
        int type = this.type;
        AnimatorSet animatorSet = this.animatorSet;
        switch (type) {
            case 0: {
                animatorSet.start();
                return;
            }
            default: {
                animatorSet.start();
                return;
            }
        }
    }
}
