/*
 * Adapts a SavedStateDelegate into an owner that exposes the delegate's key-value storage along
 * with a lifecycle and a saved-state registry. Storage calls go to the delegate unchanged. The
 * lifecycle registry and the saved-state controller are both created lazily. At construction, a
 * Bundle already stored under the registry key is restored into a new controller, and a provider
 * is then registered under that key.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SavedStateRegistryOwnerAdapter implements ComposeScope, SavedStateOwner {
    public LifecycleRegistry lifecycleRegistry;
    public final SavedStateDelegate delegate;
    public SavedStateController savedStateController;

    public SavedStateRegistryOwnerAdapter(SavedStateDelegate savedStateDelegate) {
        this.delegate = savedStateDelegate;
        // Only a Bundle value counts as earlier saved state; any other value or no value leaves
        // bundle null.
        Object object = savedStateDelegate.get("androidx.savedstate.SavedStateRegistry");
        Bundle bundle = null;
        if (object instanceof Bundle) {
            bundle = (Bundle) object;
        }
        // savedStateController is still null at this point in the constructor, so the check
        // depends only on whether a Bundle was found.
        if (bundle != null && this.savedStateController == null) {
            SavedStateHolder savedStateHolder = new SavedStateHolder(this, new TaggedInvoker(this, 7));
            this.savedStateController = new SavedStateController(savedStateHolder);
            this.savedStateController.restore(bundle);
        }
        TaggedInvoker taggedInvoker = new TaggedInvoker(this, 5);
        // The provider is registered after the restore above, so the stored Bundle has already
        // been read when getOrPut runs on the same key.
        savedStateDelegate.getOrPut("androidx.savedstate.SavedStateRegistry", taggedInvoker);
    }

    @Override
    public final boolean containsKey(Object object) {
        return this.delegate.containsKey(object);
    }

    @Override
    public final Map getAll() {
        return this.delegate.getAll();
    }

    @Override
    public final Object get(String string) {
        return this.delegate.get(string);
    }

    @Override
    public final SavedStateValue getOrPut(String string, Function0 function0) {
        return this.delegate.getOrPut(string, function0);
    }

    @Override
    public final Disposable getLifecycle() {
        // Created on the first call with the flag false, then reused on later calls.
        LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this, false);
            this.lifecycleRegistry = lifecycleRegistry;
        }
        return lifecycleRegistry;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        // When the constructor found no Bundle, the controller is built here on first access and
        // restored with null, meaning no earlier state.
        SavedStateController controller = this.savedStateController;
        if (controller == null) {
            SavedStateHolder savedStateHolder = new SavedStateHolder(this, new TaggedInvoker(this, 7));
            controller = new SavedStateController(savedStateHolder);
            this.savedStateController = controller;
            controller.restore(null);
        }
        // Every call after the first returns the registry of the same controller.
        return controller.registry;
    }
}
