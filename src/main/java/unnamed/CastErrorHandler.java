package unnamed;

/** Bound by ProviderFactory3 (case 169): holds what the binding passes in. */
public final class CastErrorHandler {
    public final StoreHolder apiErrorHandler;

    public CastErrorHandler(StoreHolder apiErrorHandler) {
        this.apiErrorHandler = apiErrorHandler;
    }
}
