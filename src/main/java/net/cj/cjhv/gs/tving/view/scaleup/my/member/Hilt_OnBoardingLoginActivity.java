/*
 * Wires Hilt injection into OnBoardingLoginActivity, which extends this class. The constructor
 * registers a context-available listener that calls inject, so fields are injected during the
 * activity's creation, and the injected flag limits this to one pass. The component comes from a
 * lazily built ActivityComponentManager. The same manager supplies the saved-state holder that
 * onCreate sets up and onDestroy clears. ViewModels are created through Hilt's activity factory,
 * which wraps the default factory.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.member;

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

public abstract class Hilt_OnBoardingLoginActivity extends BaseScaleupActivity implements GeneratedComponentManagerHolder {
    /**
     * Holds the saved-state holder taken from the component manager; it is null before onCreate,
     * and it stays null when the application is not a GeneratedComponentManager.
     */
    private SavedStateHandleHolder viewModelComponent;

    /**
     * volatile so the unlocked null test in getComponentManager sees a fully built manager from
     * any thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_OnBoardingLoginActivity() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_OnBoardingLoginActivity.this.inject();
            }
        });
    }

    /**
     * Skipped when the application is not an GeneratedComponentManager, leaving viewModelComponent null; onDestroy
     * checks for that.
     */
    private void initViewModelComponent() {
        if (!(this.getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        // The holder gets this activity's default ViewModel creation extras only when it reports
        // itself invalid.
        SavedStateHandleHolder viewModelComponentBuilder = this.getComponentManager().getSavedStateHandleHolder();
        this.viewModelComponent = viewModelComponentBuilder;
        if (viewModelComponentBuilder.isInvalid()) {
            this.viewModelComponent.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the superclass factory, which is passed in as the
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check inside it stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this activity. Subclasses may override it.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects this activity once, using the generated component.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a repeated context-available callback or a
            // re-entrant call skips injection.
            injected = true;
            ((OnBoardingLoginInjector) generatedComponent()).injectOnBoardingLoginActivity((OnBoardingLoginActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
