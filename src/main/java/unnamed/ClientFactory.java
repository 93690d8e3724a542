/*
 * Builds a new Dispatcher2 on each get call from the injected providers, plus a fresh
 * DialogFactory and SystemClockTimeSource. Each provider's result is cast to the type Dispatcher2
 * takes at that position: clockProvider yields the ApiClient, storageProvider a
 * FallbackOutpointTracker, and ioDispatcherProvider, loggerProvider and schedulerProvider each a
 * PreferenceStore2.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ClientFactory implements InstanceFactory {
    public final DependencyProvider2 clockProvider;
    public final InstanceProvider contextProvider;
    public final InstanceProvider executorProvider;
    public final InstanceProvider ioDispatcherProvider;
    public final InstanceProvider loggerProvider;
    public final InstanceProvider schedulerProvider;
    public final InstanceProvider storageProvider;

    public ClientFactory(
            InstanceProvider contextProvider,
            InstanceProvider storageProvider,
            InstanceProvider ioDispatcherProvider,
            DependencyProvider2 clockProvider,
            InstanceProvider executorProvider,
            InstanceProvider loggerProvider,
            InstanceProvider schedulerProvider
    ) {
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
        this.loggerProvider = loggerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        // Providers are read in argument order, except schedulerProvider, which is read after the
        // two local objects are made. A provider returning another type fails here with
        // ClassCastException.
        Context context = (Context) this.contextProvider.get();
        FallbackOutpointTracker storeProvider = (FallbackOutpointTracker) this.storageProvider.get();
        PreferenceStore2 preferenceStore = (PreferenceStore2) this.ioDispatcherProvider.get();
        ApiClient apiClient = (ApiClient) this.clockProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        PreferenceStore2 logger = (PreferenceStore2) this.loggerProvider.get();
        // DialogFactory and SystemClockTimeSource are created per call and are not shared between
        // returned dispatchers.
        DialogFactory dialogFactory = new DialogFactory();

        SystemClockTimeSource systemClock = new SystemClockTimeSource();
        PreferenceStore2 scheduler = (PreferenceStore2) this.schedulerProvider.get();


        return new Dispatcher2(
                context,
                storeProvider,
                preferenceStore,
                apiClient,
                executor,
                logger,
                dialogFactory,
                systemClock,
                scheduler
        );
    }
}
