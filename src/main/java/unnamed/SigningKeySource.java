/*
 * Holds the seven dependencies its constructor receives as public final fields, storing each as
 * given. It has no behaviour of its own, so a reader such as DefaultRequestSigner takes what it
 * needs straight from the fields.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 80): holds what the binding passes in. */
public final class SigningKeySource {
    public final DeviceIdSource deviceIdSource;
    public final UserIdSource userIdSource;
    public final AdvertisingIdSource advertisingIdSource;
    public final DeviceInfo appEnvironment;
    public final NetworkStatus networkStatus;
    public final PlayerEventLogger eventLogger;
    public final kotlinx.coroutines.CoroutineScope applicationScope;

    /**
     * No argument is checked for null, so a null passed in stays null in its field.
     */
    public SigningKeySource(DeviceIdSource deviceIdSource, UserIdSource userIdSource, AdvertisingIdSource advertisingIdSource, DeviceInfo appEnvironment, NetworkStatus networkStatus, PlayerEventLogger eventLogger, kotlinx.coroutines.CoroutineScope applicationScope) {
        this.deviceIdSource = deviceIdSource;
        this.userIdSource = userIdSource;
        this.advertisingIdSource = advertisingIdSource;
        this.appEnvironment = appEnvironment;
        this.networkStatus = networkStatus;
        this.eventLogger = eventLogger;
        this.applicationScope = applicationScope;
    }
}
