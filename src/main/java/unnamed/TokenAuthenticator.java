package unnamed;

/** Bound by ProviderFactory3 (case 86): holds what the binding passes in. */
public final class TokenAuthenticator {
    public final CookieSynchronizer cookieSynchronizer;
    public final AuthTokenRefresher authTokenRefresher;

    public TokenAuthenticator(CookieSynchronizer cookieSynchronizer, AuthTokenRefresher authTokenRefresher) {
        this.cookieSynchronizer = cookieSynchronizer;
        this.authTokenRefresher = authTokenRefresher;
    }
}
