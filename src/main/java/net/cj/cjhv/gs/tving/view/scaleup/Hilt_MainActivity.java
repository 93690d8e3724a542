/*
 * Hilt base class for MainActivity. When a context becomes available it injects the activity's
 * fields once through the MainActivityInjector obtained from the activity component. After
 * onCreate it fetches the SavedStateHandleHolder and gives it the default view-model creation
 * extras if it is invalid. The holder is cleared in onDestroy. A single lazily built
 * ActivityComponentManager serves generatedComponent, injection and the holder lookup.
 */
package net.cj.cjhv.gs.tving.view.scaleup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_MainActivity extends net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager created by one thread in getComponentManager is seen fully built
     * by the unlocked read on other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder componentHolder;
    private final Object componentLock = new Object();

    /**
     * Guards inject, so a repeated context-available callback does not inject the fields a second
     * time.
     */
    private boolean injected = false;

    /**
     * Registering the listener here makes injection run during ComponentActivity.onCreate, inside
     * super.onCreate, so the fields are set before injectViewModels runs.
     */
    Hilt_MainActivity() {
        super();
        this.setupContextListener();
    }

    private void setupContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }

        });
    }

    private void injectViewModels() {
        // Only when the application implements GeneratedComponentManager is a holder created; otherwise
        // componentHolder stays null and onDestroy skips cleanup.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.componentHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Wraps the superclass factory so that Hilt view models are built from the activity component,
     * while other view models still use the default factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injectViewModels();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.componentHolder != null) {
            this.componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking. The unlocked read covers the usual case, and the second read inside
     * the lock stops two threads from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable creation hook, reached at most once per instance because getComponentManager
     * checks for an existing manager first.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before injecting, so a reentrant call during injection returns at once. The
     * cast assumes this instance is a MainActivity.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjector) this.generatedComponent()).injectMainActivity((net.cj.cjhv.gs.tving.view.scaleup.MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
