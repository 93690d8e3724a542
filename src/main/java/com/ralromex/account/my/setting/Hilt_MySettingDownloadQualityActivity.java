/*
 * Settings-screen base that adds component management on top of MyBaseActivity. An
 * ActivityComponentManager is created once, under a lock, and receives onCreate and onDestroy
 * after MyBaseActivity has handled each. The default ViewModel factory is wrapped by
 * DefaultViewModelFactories, and the constructor registers an ActivityContextListener for the
 * concrete activity.
 */
package com.ralromex.account.my.setting;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import com.ralromex.account.my.base.MyBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ActivityContextListener;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MySettingDownloadQualityActivity extends MyBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the lock-free first read below never observes a half-built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MySettingDownloadQualityActivity() {
        // The cast requires the runtime class to be MySettingDownloadQualityActivity, or
        // construction throws ClassCastException.
        addOnContextAvailableListener(new ActivityContextListener((MySettingDownloadQualityActivity) this, 18));
    }

    public final ActivityComponentManager getComponentManager() {
        // Creates the manager at most once: the inner check handles two threads that both passed
        // the outer one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // MyBaseActivity's onCreate runs before the manager is told the activity was created.
        super.onCreate(savedInstanceState);
        getComponentManager().onCreate();
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onDestroy();
    }
}
