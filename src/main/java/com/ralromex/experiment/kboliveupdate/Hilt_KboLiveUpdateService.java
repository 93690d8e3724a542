/*
 * Service base that creates a ServiceComponentManager on first use and takes the generated
 * component from it. On the first onCreate it casts that component to reach the CoreComponent and
 * fills the concrete KboLiveUpdateService's playerIntentProvider and sportsService.
 */
package com.ralromex.experiment.kboliveupdate;

import androidx.lifecycle.LifecycleService;

import com.ralromex.core.data.remote.source.service.SportsService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import unnamed.CastServiceComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.CoreComponent;

public abstract class Hilt_KboLiveUpdateService extends LifecycleService implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked creation in generatedComponent.
     */
    public volatile ServiceComponentManager component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the manager is created at most once even if several threads call
        // this together.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The service's fields are set once, before LifecycleService.onCreate runs.
        if (!injected) {
            injected = true;
            ServiceComponent serviceComponent = (ServiceComponent) generatedComponent();
            KboLiveUpdateService service = (KboLiveUpdateService) this;
            // The cast requires the generated component to be a CastServiceComponentImpl, or this
            // throws ClassCastException.
            CoreComponent coreComponent = ((CastServiceComponentImpl) serviceComponent).coreComponent;
            // A new PlayerIntentProvider is built for each injection rather than obtained from the
            // component.
            service.playerIntentProvider = new PlayerIntentProvider(new unnamed.GetWebViewUrlUseCase());
            service.sportsService = (SportsService) coreComponent.sportsServiceProvider.get();
        }
        super.onCreate();
    }
}
