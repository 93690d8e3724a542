/*
 * Base activity for MySettingNotificationActivity that links a dependency component to the
 * activity lifecycle. The constructor adds a member injector as a context-available listener.
 * generatedComponent, onCreate, onDestroy and the Hilt-wrapped view model factory all use the
 * single ActivityComponentManager that getComponentManager creates on first use.
 */
package com.ralromex.account.my.notisetting;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MySettingNotificationActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MySettingNotificationActivity() {
        // The cast to MySettingNotificationActivity means no other subclass can be constructed
        // without a ClassCastException.
        addOnContextAvailableListener(new ActivityMemberInjector((MySettingNotificationActivity) this, 19));
    }

    /**
     * Lazy creation with double-checked locking on a volatile field: later calls skip the lock,
     * and concurrent first calls still yield one shared manager.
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().onActivityCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onActivityDestroy();
    }
}
