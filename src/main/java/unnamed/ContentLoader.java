package unnamed;

/** Bound by ProviderFactory3 (case 172): holds what the binding passes in. */
public final class ContentLoader {
    public final ContentRepository contentRepository;

    public ContentLoader(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }
}
