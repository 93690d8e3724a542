package unnamed;

/** Bound by ProviderFactory3 (case 248): holds what the binding passes in. */
public final class PushSettingsStore {
    public final PreferenceStore preferenceStore;

    public PushSettingsStore(PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }
}
