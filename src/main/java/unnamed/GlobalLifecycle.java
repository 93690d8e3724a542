/*
 * A shared Lifecycle that stays in RESUMED. Any observer added is driven at once through create,
 * start and resume with one static owner. Removal does nothing, so observers never get pause, stop
 * or destroy.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** A lifecycle that is always resumed, for requests that no screen owns (GlobalLifecycleOwner). */
public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle lifecycle = new GlobalLifecycle();
    private static final LifecycleOwner OWNER = new GlobalLifecycleOwner();

    private GlobalLifecycle() {
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Only DefaultLifecycleObserver callbacks can be replayed here, so any other observer type
        // fails fast with IllegalArgumentException.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        DefaultLifecycleObserver o = (DefaultLifecycleObserver) observer;
        o.onCreate(OWNER);
        o.onStart(OWNER);
        o.onResume(OWNER);
    }

    /**
     * Nothing is stored, so there is nothing to remove.
     */
    @Override
    public void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    @Override
    public String toString() {
        return "GlobalLifecycle";
    }
}
