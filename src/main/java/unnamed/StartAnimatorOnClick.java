/*
 * Starts the held AnimatorSet whenever the clicked view fires. The same set is kept, so every
 * click calls start on it again.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * The {@link android.view.View.OnClickListener} to start {@link AnimatorSet}.
 */
public final class StartAnimatorOnClick implements View.OnClickListener {

    public final AnimatorSet animatorSet;

    public StartAnimatorOnClick(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onClick(View v) {
        animatorSet.start();
    }

}
