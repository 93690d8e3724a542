/*
 * Hilt base for the TV QR login trampoline screen, built directly on ComponentActivity. The
 * constructor registers member injection to run when the context is ready, before onCreate. The
 * activity component manager is made once on first request and shared by generatedComponent, the
 * view model factory, and the create and destroy dispatches.
 */
package net.cj.cjhv.gs.tving.presentation.scheme;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TvQrLoginTrampolineActivity extends ComponentActivity implements GeneratedComponentManager {
    /**
     * Volatile, so a manager published by one thread is seen complete by another's unlocked check.
     */
    public volatile ActivityComponentManager activityComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TvQrLoginTrampolineActivity() {
        addOnContextAvailableListener(new ActivityMemberInjector((TvQrLoginTrampolineActivity) this, 25));
    }

    public final ActivityComponentManager activityComponentHolder() {
        // First check without the lock, second under it, so at most one manager is created.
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
        // Hilt's activity factory, which delegates to the default factory from ComponentActivity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponentHolder().dispatchCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        activityComponentHolder().dispatchDestroy();
    }
}
