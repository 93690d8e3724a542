/*
 * Base activity for CustomerCenterActivity that attaches it to a dependency injection component.
 * The constructor registers a ContextAvailableInjector, the component manager is built on first
 * use, and the manager is told of activity creation and destruction only after the matching
 * superclass callbacks. onCreate stays open for the subclass, which has to call through to it as
 * Android requires.
 */
package com.ralromex.account.my.customer;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ContextAvailableInjector;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CustomerCenterActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CustomerCenterActivity() {
        // The cast means only CustomerCenterActivity can extend this class; any other subclass
        // fails with ClassCastException during construction.
        addOnContextAvailableListener(new ContextAvailableInjector((CustomerCenterActivity) this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Created lazily with double-checked locking
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().onActivityCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onActivityDestroy();
    }
}
