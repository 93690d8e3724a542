/*
 * Base for ScaleupSchemeActivity that injects its dependencies through Hilt. It also routes
 * default ViewModel creation through Hilt's activity factory. The constructor registers a
 * context-available listener that calls inject. inject obtains the component from a lazily built
 * ActivityComponentManager, and the injected flag limits it to one run. onCreate fetches the
 * saved-state holder when the application supplies components, and onDestroy clears it.
 */
package net.cj.cjhv.gs.tving.view.scaleup.scheme;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

public abstract class Hilt_ScaleupSchemeActivity extends BaseScaleupActivity implements GeneratedComponentManagerHolder {

    /**
     * volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder componentHandle;

    private final Object lock = new Object();

    /**
     * Keeps injection to one run even if the context listener fires again.
     */
    private boolean injected = false;

    Hilt_ScaleupSchemeActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Only applications implementing GeneratedComponentManager provide components; otherwise no handle is kept and
     * onDestroy skips releasing it.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHandle = getComponentManager().getSavedStateHandleHolder();

            // An invalid holder is given the activity's default creation extras before any
            // ViewModel relies on it.
            if (componentHandle.isInvalid()) {
                componentHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt-aware ViewModels are built by Hilt, with the plain
        // factory as fallback.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The handle stays null when the application supplies no components, so nothing is cleared
        // then.
        if (componentHandle != null) {
            componentHandle.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected so a subclass can supply its own manager; it is called at most once, under the
     * lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Hilt injection
            ((ScaleupSchemeInjector) generatedComponent())
                    .injectScaleupSchemeActivity((ScaleupSchemeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
