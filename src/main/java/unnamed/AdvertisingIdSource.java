package unnamed;

/**
 * The device's advertising id as ProviderFactory3 binds it (case 83): created NOT_LOADED, then
 * loaded in the background on the IO dispatcher (AdvertisingIdLoader).
 */
public final class AdvertisingIdSource {
    public volatile AdvertisingIdState state;
    /** The advertising id once LOADED; null before and after a failed load. */
    public volatile String id;
    /** Whether the user limited ad tracking, as the load read it. */
    public volatile boolean limitAdTracking;
}
