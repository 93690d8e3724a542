package unnamed;

/** Bound by ProviderFactory3 (case 124): holds what the binding passes in. */
public final class SubtitleSettings implements MenuRepository {
    public final PreferenceStore preferenceStore;

    public SubtitleSettings(PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }
}
