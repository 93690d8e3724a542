/*
 * Base activity for DownloadIntentActivity that builds a single ActivityComponentManager on demand
 * and delegates to it. generatedComponent, onCreate and onDestroy all go through
 * getComponentManager, so whichever is called first creates the manager. An
 * ActivityContextListener registered in the constructor runs once a context becomes available.
 */
package com.ralromex.download.presenter.activity;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ActivityContextListener;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DownloadIntentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the manager, once assigned under the lock, is seen complete by later
     * unlocked reads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_DownloadIntentActivity() {
        // Requires the concrete class to be DownloadIntentActivity, or the cast throws
        // ClassCastException.
        addOnContextAvailableListener(new ActivityContextListener((DownloadIntentActivity) this, 3));
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the superclass onCreate, so the manager is notified of a created activity.
        getComponentManager().onCreate();
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onDestroy();
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check avoids locking on later calls; the second stops two threads from each
        // creating a manager.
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
