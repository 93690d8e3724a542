package unnamed;

/** Bound by ProviderFactory3 (case 81): holds what the binding passes in. */
public final class DeviceIdSource {
    public final StoreHolder apiErrorHandler;

    public DeviceIdSource(StoreHolder apiErrorHandler) {
        this.apiErrorHandler = apiErrorHandler;
    }
}
