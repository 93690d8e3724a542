/*
 * Gives its subclass, which must be a MyCustomerQnaWriteActivity, dependency injection through one
 * ActivityComponentManager that all of its methods share. The constructor registers an
 * ActivityMemberInjector to run when the context becomes available. onCreate injects only after
 * the superclass onCreate has finished, and onDestroy releases the manager only after the
 * superclass has torn down. ViewModel creation goes through Hilt's activity factory, with the
 * inherited factory as the fallback.
 */
package com.ralromex.account.customercenter.inquiry;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyCustomerQnaWriteActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MyCustomerQnaWriteActivity() {
        addOnContextAvailableListener(new ActivityMemberInjector((MyCustomerQnaWriteActivity) this, 11));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().release();
    }

    /**
     * Double-checked lazy creation. The volatile field lets the unlocked fast path see a fully
     * built manager, and the lock makes racing first callers build only one manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
