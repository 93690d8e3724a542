/*
 * Supplies CustomerCenterActivity with a lazily created ActivityComponentManager. That manager
 * backs generatedComponent, injection in onCreate and release in onDestroy. The default ViewModel
 * factory is wrapped by Hilt's activity factory around the inherited one.
 */
package com.ralromex.account.customercenter.main;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CustomerCenterActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_CustomerCenterActivity() {
        // The cast requires every instance to be a CustomerCenterActivity. The listener is
        // attached only here and runs when ComponentActivity reports its context available.
        addOnContextAvailableListener(new ActivityMemberInjector((CustomerCenterActivity) this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate, so the superclass setup is complete before members are
        // injected.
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
     * Built at most once per activity. The first call from onCreate or generatedComponent creates
     * the manager, and later calls reuse it.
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
