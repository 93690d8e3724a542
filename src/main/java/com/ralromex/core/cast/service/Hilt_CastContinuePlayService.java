/*
 * Lazily builds the service's generated component and, on first creation, copies a playback
 * controller from its singleton component into the concrete CastContinuePlayService. onCreate
 * depends on generatedComponent, which creates the component manager once under double-checked
 * locking.
 */
package com.ralromex.core.cast.service;

import androidx.lifecycle.LifecycleService;

import unnamed.CastServiceComponentImpl;
import unnamed.CastServiceEntryPoint;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import unnamed.CastPlaybackController;

public abstract class Hilt_CastContinuePlayService extends LifecycleService implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check sees a manager that another thread has fully built.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag is set before injecting, so a repeated onCreate on this instance skips
        // injection.
        if (!injected) {
            injected = true;
            CastServiceEntryPoint entryPoint = (CastServiceEntryPoint) generatedComponent();
            // Injects the playback controller from the singleton component's provider
            ((CastContinuePlayService) this).playbackController =
                    (CastPlaybackController) ((CastServiceComponentImpl) entryPoint).singletonComponent.castPlaybackControllerProvider.get();
        }
        // Runs after injection so the controller field is already set when the superclass's
        // creation logic runs.
        super.onCreate();
    }
}
