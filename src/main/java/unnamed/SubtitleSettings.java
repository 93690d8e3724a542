package unnamed;

/** Bound by ProviderFactory3 (case 124): holds what the binding passes in. */
public final class SubtitleSettings implements MenuRepository {
    public final PreferenceStore preferenceStore;
    /** The sports pages' web states already built, by page URL, so a page keeps its web state between screens (SportsWebViewModel's webCache). */
    public final java.util.HashMap<String, WebStateInfo> cache = new java.util.HashMap<>();

    public SubtitleSettings(PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }
}
