/*
 * Holds the five dependencies its constructor receives in public final fields and has no behaviour
 * of its own; WebViewBridge takes one as a constructor argument.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 170): holds what the binding passes in. */
public final class WebSessionManager {
    public final UserAgentSource userAgentSource;
    public final LogHelper authTokenStore;
    public final ContentDetailRepository contentDetailRepository;
    public final StoreHolder apiErrorHandler;
    public final CookieSynchronizer cookieSynchronizer;

    /**
     * Stores each argument as given, with no checks, so a null argument stays null in its field.
     */
    public WebSessionManager(UserAgentSource userAgentSource, LogHelper authTokenStore, ContentDetailRepository contentDetailRepository, StoreHolder apiErrorHandler, CookieSynchronizer cookieSynchronizer) {
        this.userAgentSource = userAgentSource;
        this.authTokenStore = authTokenStore;
        this.contentDetailRepository = contentDetailRepository;
        this.apiErrorHandler = apiErrorHandler;
        this.cookieSynchronizer = cookieSynchronizer;
    }
}
