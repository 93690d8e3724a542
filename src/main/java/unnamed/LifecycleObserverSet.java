/*
 * Keeps a set of LifecycleAware observers and forwards start, stop and destroy callbacks to each
 * one in turn.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements LifecycleCallbacks {
    public final Set observers;

    public LifecycleObserverSet() {
        // Backed by a WeakHashMap, so observers are held weakly and drop out once nothing else
        // references them; the Set view admits each observer only once.
        this.observers = Collections.newSetFromMap(new WeakHashMap<LifecycleAware, Boolean>());
    }

    @Override
    public final void dispatchStart() {
        // Each dispatch loop runs over the ArrayList returned by ChatHelper.snapshot rather than
        // over the set itself.
        for (LifecycleAware observer : (ArrayList<LifecycleAware>) ChatHelper.snapshot(this.observers)) {
            observer.onStart();
        }
    }

    @Override
    public final void dispatchStop() {
        for (LifecycleAware observer : (ArrayList<LifecycleAware>) ChatHelper.snapshot(this.observers)) {
            observer.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        for (LifecycleAware observer : (ArrayList<LifecycleAware>) ChatHelper.snapshot(this.observers)) {
            observer.onDestroy();
        }
    }
}
