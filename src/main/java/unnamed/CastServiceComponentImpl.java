/*
 * A Hilt service-scope component that ties one Service instance to the app's singleton component.
 * It also builds a lazily scoped provider from the two.
 */
package unnamed;

import android.app.Service;

public final class CastServiceComponentImpl implements CastServiceEntryPoint, dagger.hilt.internal.GeneratedComponent, ServiceInjector, dagger.hilt.android.components.ServiceComponent, MediaNotificationServiceInjector {
    /**
     * Holds the same core component reference as coreComponent and singletonComponent.
     */
    public final CoreComponent appModule;
    /** The singleton component, under the names the services' Hilt bases read it by. */
    public final CoreComponent coreComponent;
    public final CoreComponent singletonComponent;
    public final Service service;
    public final ExtendedMarker lazyComponent;

    public CastServiceComponentImpl(CoreComponent coreModule, Service service) {
        this.appModule = coreModule;
        this.coreComponent = coreModule;
        this.singletonComponent = coreModule;
        this.service = service;
        // This runs after every other field is set, so the provider factory gets a fully assigned
        // component.
        this.lazyComponent = LazyScopedProvider.scoped(new ServiceProviderFactory(coreModule, this));
    }
}
