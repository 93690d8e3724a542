package unnamed;

/**
 * The content detail repository (CoreComponent.contentDetailRepository()): holds the network service, the app settings,
 * the remote source (API call runner + ContentDetailApiService) and the server config cache that the binding passes in.
 */
public final class ContentDetailRepository {
    /** The shared empty holder (the DI reads it before it builds one). */
    public static final ContentDetailRepository DEFAULT = new ContentDetailRepository(null, null, null, null);

    public final StoreHolder networkService;
    public final AppSettings settings;
    public final DependencyHolder remoteSource;
    public final ServerConfigSelector cacheStore;
    /** The content detail API client, when the repository is built over it (binding 175). */
    public final ContentDetailApiClient apiClient;

    public ContentDetailRepository(StoreHolder networkService, AppSettings settings, DependencyHolder remoteSource, ServerConfigSelector cacheStore) {
        this.networkService = networkService;
        this.settings = settings;
        this.remoteSource = remoteSource;
        this.cacheStore = cacheStore;
        this.apiClient = null;
    }

    /** The repository over the content detail API client alone (ProviderFactory3 case 175). */
    public ContentDetailRepository(ContentDetailApiClient apiClient) {
        this.networkService = null;
        this.settings = null;
        this.remoteSource = null;
        this.cacheStore = null;
        this.apiClient = apiClient;
    }
}
