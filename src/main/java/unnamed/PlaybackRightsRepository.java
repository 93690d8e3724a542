/*
 * Keeps a rights loader, a content repository and an app-info source together in public final
 * fields that are fixed after construction.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 187): holds what the binding passes in. */
public final class PlaybackRightsRepository {
    public final ContentRightsLoader rightsLoader;
    public final ContentRepository contentRepository;
    public final AppInfoSource castHolderWrapper;

    /**
     * The arguments are stored as passed, without null checks.
     */
    public PlaybackRightsRepository(ContentRightsLoader rightsLoader, ContentRepository contentRepository, AppInfoSource castHolderWrapper) {
        this.rightsLoader = rightsLoader;
        this.contentRepository = contentRepository;
        this.castHolderWrapper = castHolderWrapper;
    }
}
