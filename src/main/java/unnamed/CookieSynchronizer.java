/*
 * Holds a WebView cookie manager and a LogHelper as public final fields, set once in a constructor
 * and never changed.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 86, 170): holds what the binding passes in. */
public final class CookieSynchronizer {
    public final android.webkit.CookieManager cookieManager;
    public final LogHelper cookieTokenStore;

    public CookieSynchronizer(android.webkit.CookieManager cookieManager, LogHelper cookieTokenStore) {
        this.cookieManager = cookieManager;
        this.cookieTokenStore = cookieTokenStore;
    }

    /**
     * Leaves both fields null, so code using this instance reads null from each.
     */
    public CookieSynchronizer() {
        this.cookieManager = null;
        this.cookieTokenStore = null;
    }
}
