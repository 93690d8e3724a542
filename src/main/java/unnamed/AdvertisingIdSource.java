package unnamed;

/**
 * The device's advertising id as ProviderFactory3 binds it (case 83): created NOT_LOADED, then
 * loaded in the background on the IO dispatcher.
 */
public final class AdvertisingIdSource {
    public volatile AdvertisingIdState state;
}
