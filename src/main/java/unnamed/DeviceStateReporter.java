/*
 * Stores a context, an advertising-id source and a connectivity observer. DeviceHelper declares no
 * abstract members, so implementing it adds no methods here.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 162): holds what the binding passes in. */
public final class DeviceStateReporter implements DeviceHelper {
    public final android.content.Context context;
    public final AdvertisingIdSource advertisingIdSource;
    public final ConnectivityObserver connectivityObserver;

    /**
     * Each argument is kept unchanged in its public final field.
     */
    public DeviceStateReporter(android.content.Context context, AdvertisingIdSource advertisingIdSource, ConnectivityObserver connectivityObserver) {
        this.context = context;
        this.advertisingIdSource = advertisingIdSource;
        this.connectivityObserver = connectivityObserver;
    }
}
