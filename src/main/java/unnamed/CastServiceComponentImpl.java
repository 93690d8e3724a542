package unnamed;

import android.app.Service;

public final class CastServiceComponentImpl implements CastServiceEntryPoint, ServiceEntryPoint, ServiceInjector, ServiceGraph, MediaNotificationServiceInjector {
    public final CoreComponent appModule;
    public final Service service;
    public final ExtendedMarker lazyComponent;

    public CastServiceComponentImpl(CoreComponent coreModule, Service service) {
        this.appModule = coreModule;
        this.service = service;
        // Built once per component instance, with this component passed to the provider factory.
        this.lazyComponent = LazyScopedProvider.scoped(new ServiceProviderFactory(coreModule, this));
    }
}
