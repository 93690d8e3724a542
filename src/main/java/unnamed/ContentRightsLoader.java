package unnamed;

/** Built by ProviderFactory3 (case 187): holds what the binding passes in. */
public final class ContentRightsLoader {
    public final ContentDetailRepository repository;

    public ContentRightsLoader(ContentDetailRepository repository) {
        this.repository = repository;
    }
}
