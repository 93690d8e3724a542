/*
 * Observer wrapper tied to an AndroidX LifecycleOwner. It counts as active while that lifecycle is
 * at or after STARTED, and it reports activity through activeStateChanged on each lifecycle event.
 * Once the lifecycle is DESTROYED, it is removed through the owner.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
public final class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
    public final ObserverOwner owner;
    public final LifecycleOwner lifecycleOwner;

    public LifecycleBoundObserver(ObserverOwner owner, LifecycleOwner lifecycleOwner, ObserverCallback observer) {
        super(owner, observer);
        this.owner = owner;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void detach() {
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean isAttachedTo(LifecycleOwner owner) {
        return lifecycleOwner == owner;
    }

    @Override
    public final boolean isActive() {
        return lifecycleOwner.getLifecycle().getCurrentState().compareTo(LifecycleState.STARTED) >= 0;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        LifecycleState state = lifecycleOwner.getLifecycle().getCurrentState();
        // A destroyed lifecycle unregisters the wrapped observer through the owner instead of
        // reporting an activity change.
        if (state == LifecycleState.DESTROYED) {
            owner.removeObserver(observer);
            return;
        }

        LifecycleState prevState = null;
        // Repeats until the state read after activeStateChanged equals the one read before it, so
        // a lifecycle change made during that call is also reported.
        while (prevState != state) {
            activeStateChanged(isActive());
            prevState = state;
            state = lifecycleOwner.getLifecycle().getCurrentState();
        }
    }
}
