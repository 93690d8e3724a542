package unnamed;

/** Bound by ProviderFactory3 (case 42): holds what the binding passes in. */
public final class CookieHeaderSource {
    public final AppSettings2 userAgentSource;

    public CookieHeaderSource(AppSettings2 userAgentSource) {
        this.userAgentSource = userAgentSource;
    }
}
