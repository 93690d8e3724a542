package unnamed;

import androidx.transition.Transition;

/** Told of a transition's start, end, pause, resume and cancel. */
public interface TransitionCallbacks {
    void onTransitionCancel();

    void onTransitionEnd(Transition transition);

    void onTransitionPause(Transition transition);

    void onTransitionResume(Transition transition);

    void onTransitionStart();
}
