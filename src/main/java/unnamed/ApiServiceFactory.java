/*
 * Builds Retrofit service proxies whose base URL, HTTP client and interceptor chain depend on the
 * ordinal of an ApiClientType. create picks an endpoint and resolves its host through
 * serverConfig. It then calls buildClient with per-type timeout, header and auth arguments plus a
 * flag mask, and adds a Gson converter backed by the one Gson the factory owns. Every client
 * shares the factory's authenticator, cookie jar and interceptors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceFactory {

    public final okhttp3.Authenticator authenticator;
    public final RequestHeaderInterceptor authInterceptor;
    public final Interceptor loggingInterceptor;
    public final AuthHeaderInterceptor cacheStore;
    public final Interceptor headerInterceptor;
    public final Interceptor errorInterceptor;
    public final Interceptor retryInterceptor;
    public final InterceptorHolder tokenProvider;
    public final CookieJar cookieJar;
    public final CheckWhiteListUseCase serverConfig;
    public final Interceptor baseUrl;
    public final com.google.gson.Gson gson;
    public final ComposeLambdaDispatcher headerFactory;

    /**
     * Only authenticator, tokenProvider and baseUrl are null-checked here, via getClass(); the
     * other collaborators are stored as given. headerFactory receives this factory and is created
     * after all other fields are assigned.
     */
    public ApiServiceFactory(okhttp3.Authenticator authenticator, RequestHeaderInterceptor authInterceptor, Interceptor loggingInterceptor, AuthHeaderInterceptor cacheStore, Interceptor headerInterceptor, Interceptor errorInterceptor, Interceptor retryInterceptor, InterceptorHolder tokenProvider, CookieJar cookieJar, CheckWhiteListUseCase serverConfig, Interceptor baseUrl) {
        authenticator.getClass();
        tokenProvider.getClass();
        baseUrl.getClass();
        this.authenticator = authenticator;
        this.authInterceptor = authInterceptor;
        this.loggingInterceptor = loggingInterceptor;
        this.cacheStore = cacheStore;
        this.headerInterceptor = headerInterceptor;
        this.errorInterceptor = errorInterceptor;
        this.retryInterceptor = retryInterceptor;
        this.tokenProvider = tokenProvider;
        this.cookieJar = cookieJar;
        this.serverConfig = serverConfig;
        this.baseUrl = baseUrl;
        this.gson = new com.google.gson.Gson();
        this.headerFactory = new ComposeLambdaDispatcher(this, 8);
    }

    /**
     * Bit 4 of defaults forces withAuth off and bit 16 forces a 60-second timeout, overriding the
     * passed arguments. For example, create passes (0L, 20) for ordinal 1, and since 20 sets both
     * bits, that client gets a 60-second timeout and no auth. The pair (1L, 4) for ordinal 0 keeps
     * a 1-second timeout.
     */
    public static OkHttpClient buildClient(ApiServiceFactory apiServiceFactory, ApiClientType selectionItem, boolean headerFlag, boolean withAuth, long timeoutSeconds, int defaults) {
        if ((defaults & 4) != 0) {
            withAuth = false;
        }
        if ((defaults & 16) != 0) {
            timeoutSeconds = 60L;
        }
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // This is the builder's application interceptor list, so adding to it matches
        // addInterceptor; the adds below set the run order: error, logging, baseUrl, the per-type
        // header interceptor, headerInterceptor, then retry or auth.
        java.util.List<Interceptor> arrayList = builder.interceptors();
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        // A 401 gets a new access token and one retry.
        builder.authenticator(apiServiceFactory.authenticator);
        RequestHeaderInterceptor authInterceptor = apiServiceFactory.authInterceptor;
        InterceptorHolder tokenProvider = apiServiceFactory.tokenProvider;
        tokenProvider.getClass();
        // tokenProvider runs as a network interceptor, so it sees each request after all
        // application interceptors have run.
        builder.networkInterceptors().add(tokenProvider);
        arrayList.add(apiServiceFactory.errorInterceptor);
        arrayList.add(apiServiceFactory.loggingInterceptor);
        builder.addInterceptor(apiServiceFactory.baseUrl);
        arrayList.add((Interceptor) apiServiceFactory.headerFactory.invoke(selectionItem, Boolean.valueOf(headerFlag)));
        arrayList.add(apiServiceFactory.headerInterceptor);
        // Ordinals 11 and 13 always get authInterceptor with no retry, the listed ordinals get
        // retry and get auth only when withAuth survives the mask, and all others get neither.
        switch (selectionItem.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 9:
            case 10:
            case 12:
            case 14:
                arrayList.add(apiServiceFactory.retryInterceptor);
                if (withAuth) {
                    arrayList.add(authInterceptor);
                }
                break;
            case 11:
            case 13:
                arrayList.add(authInterceptor);
                break;
            default:
                break;
        }
        builder.cookieJar(apiServiceFactory.cookieJar);
        return builder.build();
    }

    public final Object create(Class cls, ApiClientType selectionItem) {
        AnalyticsContext communityAuthApi;
        selectionItem.getClass();
        Retrofit.Builder parallelTask = new Retrofit.Builder();
        switch (selectionItem.ordinal()) {
            case 0:
                communityAuthApi = PrimaryEndpoint.INSTANCE;
                break;
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 12:
            case 14:
                communityAuthApi = StandardEndpoint.INSTANCE;
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
                communityAuthApi = SecondaryEndpoint.INSTANCE;
                break;
            case 2:
            default:
                communityAuthApi = FallbackEndpoint.INSTANCE;
                break;
        }
        // serverConfig.repository must be a CommunityApiHolder, or this cast throws
        // ClassCastException.
        parallelTask.baseUrl(((CommunityApiHolder) this.serverConfig.repository).resolveHost(communityAuthApi));
        switch (selectionItem.ordinal()) {
            case 0:
                parallelTask.client(buildClient(this, selectionItem, false, false, 1L, 4));
                break;
            case 1:
            case 2:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 11:
            case 13:
            case 14:
                parallelTask.client(buildClient(this, selectionItem, false, false, 0L, 20));
                break;
            case 3:
                parallelTask.client(buildClient(this, selectionItem, true, false, 0L, 16));
                break;
            case 6:
                parallelTask.client(buildClient(this, selectionItem, false, false, 5L, 4));
                break;
            case 10:
                parallelTask.client(buildClient(this, selectionItem, true, true, 0L, 16));
                break;
            case 12:
                parallelTask.client(buildClient(this, selectionItem, false, true, 0L, 16));
                break;
            // Any ordinal without a client case goes to failUnreachable and, if that returns,
            // create returns null instead of a service.
            default:
                ErrorReporter2.failUnreachable();
                return null;
        }
        GsonConverterFactory converterFactory = GsonConverterFactory.create(this.gson);
        parallelTask.addConverterFactory(converterFactory);
        return parallelTask.build().create(cls);
    }
}
