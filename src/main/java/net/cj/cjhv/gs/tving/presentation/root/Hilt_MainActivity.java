/*
 * Base for the main screen that ties it to its Hilt activity component. The constructor queues
 * member injection to run once the context is available, ahead of onCreate. The component manager
 * is created lazily and only once. It then backs generatedComponent, the view model factory, and
 * the create and destroy dispatches.
 */
package net.cj.cjhv.gs.tving.presentation.root;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile, so the unlocked first check in activityComponentHolder never sees a half-built
     * manager.
     */
    public volatile ActivityComponentManager activityComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new ActivityMemberInjector((MainActivity) this, 6));
    }

    public final ActivityComponentManager activityComponentHolder() {
        // Double-checked: the lock is taken only while the manager is still null, and the inner
        // check stops two threads from each creating one.
        if (this.activityComponent == null) {
            synchronized (this.componentLock) {
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponent;
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentHolder().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponentHolder().dispatchCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activityComponentHolder().dispatchDestroy();
    }
}
