/*
 * Transition listener that, when the transition ends, hands each non-null stored transition and
 * its target list back to the helper's replaceTargets, with null as the third argument. The enter
 * and exit pairs are checked independently, so either one may be absent. The lists are held by
 * reference, exactly as passed in.
 */
package unnamed;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class TransitionTargetListener extends TransitionAdapter {
    public final TransitionHelper helper;
    public final Object enterTransition;
    public final ArrayList enterTransitionTargets;
    public final Object exitTransition;
    public final ArrayList exitTransitionTargets;

    public TransitionTargetListener(TransitionHelper helper,
                                    Object enterTransition,
                                    ArrayList enterTransitionTargets,
                                    Object exitTransition,
                                    ArrayList exitTransitionTargets) {
        this.helper = helper;
        this.enterTransition = enterTransition;
        this.enterTransitionTargets = enterTransitionTargets;
        this.exitTransition = exitTransition;
        this.exitTransitionTargets = exitTransitionTargets;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // A null transition skips its whole pair, so its target list is never read and may itself
        // be null.
        if (this.enterTransition != null) {
            this.helper.replaceTargets(this.enterTransition,
                    this.enterTransitionTargets,
                    null);
        }
        if (this.exitTransition != null) {
            this.helper.replaceTargets(this.exitTransition,
                    this.exitTransitionTargets,
                    null);
        }
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        transition.D(this);
    }
}
