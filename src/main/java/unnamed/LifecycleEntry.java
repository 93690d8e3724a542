package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/** A lifecycle and the observer that a menu provider added to it. */
public final class LifecycleEntry {
    public final Lifecycle lifecycle;
    public LifecycleEventObserver observer;

    public LifecycleEntry(Lifecycle lifecycle, LifecycleEventObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        lifecycle.addObserver(observer);
    }
}
