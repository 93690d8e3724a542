package unnamed;

/** Bound by ProviderFactory3 (case 179): holds what the binding passes in. */
public final class MarketingConsentStore {
    public final PreferenceStore preferenceStore;

    public MarketingConsentStore(PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }
}
