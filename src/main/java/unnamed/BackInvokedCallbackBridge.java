/*
 * Collects back callbacks into one NavigationRegistry, which is built lazily on the first
 * getCallbackRegistry call. Each callback becomes a NavigationEventHandler appended to the
 * registry's inputs. bindToLifecycle ties that handler to a LifecycleOwner, while registerCallback
 * adds it with no lifecycle. attachTo adds a platform OnBackInvokedDispatcher to the same inputs,
 * and reset clears the registry.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.window.OnBackInvokedDispatcher;

public final class BackInvokedCallbackBridge {
    public final Runnable onBackPressed;
    public final LazyValue3 lazyRegistry;

    public final void bindToLifecycle(LifecycleOwner owner, BackCallback registry) {
        Disposable lifecycle = owner.getLifecycle();
        // A destroyed owner gets nothing registered, so no handler or observer is left behind for
        // it.
        if (lifecycle.getState() == LifecycleState.DESTROYED) {
            return;
        }
        final OnBackPressedCallbackInfo info = new OnBackPressedCallbackInfo(owner, registry);
        NavigationEventHandler handler = registry.createNavigationEventHandler$activity(info);
        // Starts disabled, unlike in registerCallback. The observer built next receives the
        // handler, this bridge and the lifecycle.
        handler.setEnabled(false);
        HandlerLists.add(this.getCallbackRegistry().inputs, handler);
        LifecycleObserverAdapter observer = new LifecycleObserverAdapter(handler, this, lifecycle);
        lifecycle.addObserver(observer);
        // Closing the callback removes the observer, so the observer does not outlive the
        // callback.
        registry.addCloseable$activity(() -> lifecycle.removeObserver(observer));
    }

    public final void registerCallback(BackCallback registry) {
        final OnBackPressedCallbackInfo onBackPressedCallbackInfo = new OnBackPressedCallbackInfo(null, registry);
        NavigationEventHandler handler = registry.createNavigationEventHandler$activity(onBackPressedCallbackInfo);
        HandlerLists.add(getCallbackRegistry().inputs,handler);
    }

    public final NavigationRegistry getCallbackRegistry() {
        return (NavigationRegistry) lazyRegistry.getValue();
    }

    public final void reset() {
        getCallbackRegistry().clear();
    }

    public final void attachTo(final OnBackInvokedDispatcher dispatcher) {
        getCallbackRegistry().inputs.addInput(new BackInvokedInput(dispatcher,0),1);
        getCallbackRegistry().inputs.addInput(new BackInvokedInput(dispatcher,1000000),0);
    }

    public BackInvokedCallbackBridge(Runnable runnable) {
        this.onBackPressed = runnable;
        this.lazyRegistry = LazyFactory.of(new OwnerLambda(this, 1));
    }
}
