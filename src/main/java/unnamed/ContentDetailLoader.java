package unnamed;

/** Built by ProviderFactory3 (case 169, the cast media loader's detail source): holds what the binding passes in. */
public final class ContentDetailLoader {
    public final ContentDetailRepository repository;

    public ContentDetailLoader(ContentDetailRepository repository) {
        this.repository = repository;
    }
}
