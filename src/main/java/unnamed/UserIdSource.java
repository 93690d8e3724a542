package unnamed;

/** Bound by ProviderFactory3 (case 82): holds what the binding passes in. */
public final class UserIdSource {
    public final LogHelper authTokenStore;

    public UserIdSource(LogHelper authTokenStore) {
        this.authTokenStore = authTokenStore;
    }
}
