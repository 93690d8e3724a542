/*
 * Base activity for MyNotificationActivity that binds a dependency component to the activity
 * lifecycle. A member injector is registered in the constructor to run once the context is
 * available. All component access, including lifecycle callbacks and the Hilt-wrapped view model
 * factory, goes through one lazily created ActivityComponentManager.
 */
package com.ralromex.account.my.notification;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyNotificationActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MyNotificationActivity() {
        // Casting to MyNotificationActivity restricts subclassing to that class; any other
        // subclass throws ClassCastException when constructed.
        addOnContextAvailableListener(new ActivityMemberInjector((MyNotificationActivity) this, 15));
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

    /**
     * The volatile field plus a second null check inside the lock ensure at most one manager is
     * created, even with concurrent first calls.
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
