package unnamed;

/** Bound by ProviderFactory3 (case 129): holds what the binding passes in. */
public final class InstallReferrerTracker {
    public final AppsFlyerSource appsFlyerSource;
    public final ReferrerStore referrerStore;

    public InstallReferrerTracker(AppsFlyerSource appsFlyerSource, ReferrerStore referrerStore) {
        this.appsFlyerSource = appsFlyerSource;
        this.referrerStore = referrerStore;
    }
}
