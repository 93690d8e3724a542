package unnamed;

/** Bound by ProviderFactory3 (case 42): holds what the binding passes in. */
public final class CookieHeaderSource {
    public final UserAgentSource userAgentSource;

    public CookieHeaderSource(UserAgentSource userAgentSource) {
        this.userAgentSource = userAgentSource;
    }
}
