/*
 * Base activity for MyCustomerQnaWriteActivity that links it to a dependency injection component.
 * The constructor registers a ContextAvailableInjector, getComponentManager creates the manager
 * once under double-checked locking, and onCreate and onDestroy notify the manager only after the
 * superclass callback has run. onDestroy is final, so the subclass cannot change the teardown
 * order.
 */
package com.ralromex.account.my.customer;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ContextAvailableInjector;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyCustomerQnaWriteActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so a manager published inside the synchronized block is fully visible to threads
     * reading it outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MyCustomerQnaWriteActivity() {
        // Casting to MyCustomerQnaWriteActivity ties this base class to that one subclass;
        // constructing any other subclass throws ClassCastException.
        addOnContextAvailableListener(new ContextAvailableInjector((MyCustomerQnaWriteActivity) this, 11));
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
