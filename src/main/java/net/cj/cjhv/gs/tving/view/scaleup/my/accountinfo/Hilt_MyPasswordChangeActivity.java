/*
 * Gives the password change screen its Hilt activity component and view model factory. A component
 * manager is built lazily on first use and shared by every later call. generatedComponent hands
 * Hilt the manager's component. The create and destroy calls are passed on to the manager, each
 * after the base activity's own handling.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

import unnamed.ActivityComponentManager;

/** Base of MyPasswordChangeActivity: its activity component and the Hilt view model factory (the screen has no injected fields). */
public abstract class Hilt_MyPasswordChangeActivity extends BaseScaleupActivity implements GeneratedComponentManager {
    /**
     * Volatile, so that a manager set by one thread is seen whole by another thread on the
     * unlocked first check.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager is built; the second check, inside the
        // lock, keeps two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is placed in front of the factory the base activity would give,
        // which it falls back to.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the base activity is set up before the manager hears of
        // the create.
        componentManager().dispatchCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().dispatchDestroy();
    }
}
