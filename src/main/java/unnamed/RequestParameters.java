package unnamed;

/** Bound by ProviderFactory3 (case 128): holds what the binding passes in. */
public final class RequestParameters {
    public final LogHelper authTokenStore;
    public final int kind;

    public RequestParameters(LogHelper authTokenStore, int kind) {
        this.authTokenStore = authTokenStore;
        this.kind = kind;
    }
}
