/*
 * Adapts a Runnable to a transition listener. The action runs only when a transition ends. Cancel,
 * pause, resume and start do nothing, so a cancelled transition never runs it.
 */
package unnamed;

import androidx.transition.Transition;

public final class RunnableTransitionListener implements TransitionListener2 {

    public final Runnable action;

    public RunnableTransitionListener(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        action.run();
    }

    @Override
    public final void onTransitionCancel() {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart() {
    }

}
