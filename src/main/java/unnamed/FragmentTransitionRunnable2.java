/*
 * Function0 callback whose mode is chosen by constructor argument order: (effect, container,
 * transition) sets mode 0, and (effect, transition, container) sets mode 1. Mode 0 passes the
 * container and transition to the effect's f.e. Mode 1 scans the effect's list c. If any entry's
 * a.g is false, it calls f.u with the first entry's a.c and then cancels the signal. Otherwise it
 * calls f.d with the effect's q and a task holding the container. Every path returns Unit.
 */
package unnamed;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentTransitionRunnable2 implements Function0 {
    public final androidx.fragment.app.g effect;
    public final ViewGroup container;
    public final Object transition;
    public final int mode;

    /**
     * Mode 1 constructor; only the order of transition and container tells it apart from the mode
     * 0 constructor.
     */
    public FragmentTransitionRunnable2(androidx.fragment.app.g effect, Object transition, ViewGroup container) {
        this.mode = 1;
        this.effect = effect;
        this.transition = transition;
        this.container = container;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object transition = this.transition;
        ViewGroup viewGroup = this.container;
        switch (this.mode) {
            case 0:
                androidx.fragment.app.g effect = this.effect;
                effect.f.e(viewGroup, transition);
                return Unit.INSTANCE;
            default:
                androidx.fragment.app.g transitionEffect = this.effect;
                ArrayList arrayList = transitionEffect.c;
                boolean isEmpty = arrayList.isEmpty();
                FragmentTransitionImpl fragmentTransitionImpl = transitionEffect.f;
                // An empty list skips the scan and goes straight to the animate-to-start path.
                if (!isEmpty) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        if (!((TransitionInfo) it.next()).a.g) {
                            if (FragmentManager.isLoggingEnabled(2)) {
                                Log.v("FragmentManager", "Completing animating immediately");
                            }
                            // A fresh CompletionSignal is handed to f.u and cancelled as soon as
                            // the call returns. Only the first entry's a.c is passed, whichever
                            // entry triggered this branch, and the method returns without reaching
                            // the animate-to-start path.
                            CompletionSignal signal = new CompletionSignal();
                            fragmentTransitionImpl.u(((TransitionInfo) arrayList.get(0)).a.c, transition, signal, new RunnableTask2(transitionEffect, 25));
                            signal.cancel();
                            return Unit.INSTANCE;
                        }
                    }
                }
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Animating to start");
                }
                Object targetTransition = transitionEffect.q;
                // Throws NullPointerException when q is null, so this path needs q to be set
                // before invoke runs.
                Objects.requireNonNull(targetTransition);
                fragmentTransitionImpl.d(targetTransition, new MultiTaskRunnable(4, transitionEffect, viewGroup));
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 0 constructor.
     */
    public FragmentTransitionRunnable2(androidx.fragment.app.g effect, ViewGroup container, Object transition) {
        this.mode = 0;
        this.effect = effect;
        this.container = container;
        this.transition = transition;
    }
}
