/*
 * Base activity for MySettingActivity that connects a dependency component to the activity
 * lifecycle. A member injector runs once the context is available, registered from the
 * constructor. Creation, destruction, generatedComponent and the view model factory each reach the
 * component through one ActivityComponentManager, built lazily by getComponentManager.
 */
package com.ralromex.account.my.setting;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MySettingActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MySettingActivity() {
        // Only MySettingActivity can extend this class, since any other subclass throws
        // ClassCastException at this cast.
        addOnContextAvailableListener(new ActivityMemberInjector((MySettingActivity) this, 16));
    }

    /**
     * Double-checked locking on the volatile field: the unlocked check avoids locking after first
     * use, and the locked check prevents a second manager.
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
        // Wraps the superclass factory through the Hilt library so component-provided view models
        // are served, with the superclass factory used otherwise.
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
