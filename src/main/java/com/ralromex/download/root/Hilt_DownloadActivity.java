/*
 * Base activity that gives DownloadActivity a dependency-injection component. Member injection is
 * registered in the constructor and runs once the activity's context becomes available. The
 * component manager is created lazily and only once, then notified after onCreate and after
 * onDestroy. The default ViewModel factory is wrapped so that ViewModels can draw on the same
 * injection graph.
 */
package com.ralromex.download.root;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DownloadActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that sees a non-null manager outside the lock also sees it fully
     * constructed.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_DownloadActivity() {
        // The listener fires when the context is available, so injection has already happened
        // before subclass code in onCreate runs.
        addOnContextAvailableListener(new ActivityMemberInjector((DownloadActivity) this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The activity's default factory is passed in as the fallback for the wrapping factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().onActivityCreated();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The manager is told about destruction only after the superclass has run its own
        // teardown.
        getComponentManager().onActivityDestroyed();
    }
}
