/*
 * Gives empty defaults for all five TransitionCallbacks methods, so subclasses override only those
 * they need. Start and cancel take no Transition argument.
 */
package unnamed;

import androidx.transition.Transition;

public abstract class TransitionAdapter implements TransitionCallbacks {
    @Override
    public void onTransitionCancel() {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }

    @Override
    public void onTransitionStart() {
    }
}
