package unnamed;

import android.content.Context;

/**
 * The network parts CoreComponent.networkModule() assembles: the cookie store, the cache, the HTTP client,
 * the two client options, the event listener factory, the connection pool and the client builder over them.
 * basicNetworkModule() builds one from the context alone.
 */
public final class NetworkModule {
    public Context context;
    public CookieJarStore cookieStore;
    public CacheManager cacheStore;
    public HttpClientHolder clientHolder;
    public boolean primaryOption;
    public boolean secondaryOption;
    public EventListenerFactory eventListenerFactory;
    public PoolConfig poolConfig;
    public ClientBuilder clientBuilder;

    public NetworkModule() {
    }

    public NetworkModule(Context context) {
        this.context = context;
    }

    /** The module's HTTP client with its options, event listener factory and connection pool applied. */
    public okhttp3.OkHttpClient client() {
        okhttp3.OkHttpClient.Builder builder = clientHolder != null ? clientHolder.okHttpClient.newBuilder() : new okhttp3.OkHttpClient.Builder();
        builder.followRedirects(primaryOption).followSslRedirects(secondaryOption);
        if (cookieStore != null) {
            builder.cookieJar(cookieStore);
        }
        if (eventListenerFactory != null) {
            builder.eventListenerFactory(eventListenerFactory);
        }
        if (poolConfig != null) {
            builder.connectionPool(poolConfig.connectionPool());
        }
        return builder.build();
    }
}
