/*
 * Hilt base for the scale-up scheme screen, layered on SchemeBaseActivity. Member injection is
 * queued from the constructor for when the context becomes available. A single activity component
 * manager is built on first use and backs generatedComponent, the Hilt view model factory and the
 * lifecycle dispatches.
 */
package net.cj.cjhv.gs.tving.presentation.scheme;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ScaleupSchemeActivity extends SchemeBaseActivity implements GeneratedComponentManager {
    /**
     * Volatile, so a thread skipping the lock still sees a fully built manager.
     */
    public volatile ActivityComponentManager activityComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ScaleupSchemeActivity() {
        addOnContextAvailableListener(new ActivityMemberInjector((ScaleupSchemeActivity) this, 23));
    }

    public final ActivityComponentManager activityComponentHolder() {
        // The lock is taken only while no manager exists; the second null check inside prevents a
        // duplicate manager.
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
        // Called after super.onCreate, so the superclass's setup runs first; onDestroy likewise
        // calls super before dispatching.
        activityComponentHolder().dispatchCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        activityComponentHolder().dispatchDestroy();
    }
}
