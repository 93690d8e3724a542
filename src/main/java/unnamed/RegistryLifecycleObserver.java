/*
 * Binds one keyed result callback to a lifecycle. On start it registers the callback with the
 * registry and delivers any result that arrived while it was not registered, first from pending
 * results and then from the saved state bundle. On stop it removes the callback but keeps the key.
 * On destroy it asks the registry to unregister the key.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.activity.result.ActivityResult;

public final class RegistryLifecycleObserver implements LifecycleEventObserver {
    public final ResultRegistry registry;
    public final String key;
    public final Consumer2 callback;
    public final ResultContract contract;

    public RegistryLifecycleObserver(ResultRegistry resultRegistry, String key, Consumer2 callback, ResultContract resultContract) {
        this.registry = resultRegistry;
        this.key = key;
        this.callback = callback;
        this.contract = resultContract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        if (LifecycleEvent.ON_START == event) {
            this.registry.keyedCallbacks.put(this.key, new CallbackRecord(this.contract, this.callback));
            if (this.registry.pendingResults.containsKey(this.key)) {
                Object obj = this.registry.pendingResults.get(this.key);
                // Removing the result before delivering it means each pending result reaches the
                // callback only once.
                this.registry.pendingResults.remove(this.key);
                this.callback.accept(obj);
            }
            ActivityResult activityResult = (ActivityResult) StateFlowFactory.getParcelableCompat(this.registry.savedStateBundle, this.key, ActivityResult.class);
            if (activityResult != null) {
                this.registry.savedStateBundle.remove(this.key);
                // The saved result is removed first so the next start does not deliver it again,
                // and the contract parses it before delivery.
                this.callback.accept(this.contract.parseResult(activityResult.b, activityResult.a));
            }
        } else if (LifecycleEvent.ON_STOP == event) {
            this.registry.keyedCallbacks.remove(this.key);
        } else if (LifecycleEvent.ON_DESTROY == event) {
            this.registry.unregister(this.key);
        }
    }
}
