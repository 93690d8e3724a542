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

    public ContentDetailRepository(StoreHolder networkService, AppSettings settings, DependencyHolder remoteSource, ServerConfigSelector cacheStore) {
        this.networkService = networkService;
        this.settings = settings;
        this.remoteSource = remoteSource;
        this.cacheStore = cacheStore;
    }
}
