package unnamed;

/** Bound by ProviderFactory3 (case 137): holds what the binding passes in. */
public final class DefaultDownloadRightsChecker implements DownloadRightsChecker {
    public final ContentRepository contentRepository;
    public final PreferenceStore preferenceStore;

    public DefaultDownloadRightsChecker(ContentRepository contentRepository, PreferenceStore preferenceStore) {
        this.contentRepository = contentRepository;
        this.preferenceStore = preferenceStore;
    }
}
