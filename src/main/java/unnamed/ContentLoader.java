package unnamed;

/** Bound by ProviderFactory3 (case 172): holds what the binding passes in. */
public final class ContentLoader {
    /** The content repository (ProviderFactory3) or the service caller (SwitchingProvider case 13) it loads through. */
    public final Object contentRepository;

    public ContentLoader(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    public ContentLoader(CheckWhiteListUseCase serviceCaller) {
        this.contentRepository = serviceCaller;
    }
}
