// The HTTP clients' parts that ProviderFactory3 binds (12-17, 41-44, 79-92, 108, 154, 218).
package unnamed

import com.ralromex.logger.TvingLog
import java.net.InetAddress
import java.util.Locale
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The request context's service codes (CoreComponent.serviceContext): the api key, the locale's screen
 * code, the OS code, the network and the carrier code, as the legacy API calls send them.
 */
class ServiceContext(@JvmField val requestContext: StoreHolder) {
    fun apiKey(): String = requestContext.rebootModeValue()
    fun screenCode(): String = requestContext.getLocaleTag()
    fun osCode(): String = "CSOD0200"
    fun networkCode(): String = requestContext.networkCode()
    fun teleCode(): String = requestContext.carrierCode()
}

/**
 * Adds headers or common query parameters to each request, by the constructor used: the user agent of a
 * user-agent source (directly, or through the cookie header source, kind 8), the service codes of a
 * [ServiceContext] (kind 3: added where the request has not set them), or, with no source, the device
 * language as Accept-Language.
 */
class HeaderInterceptor private constructor(@JvmField val source: Any?, @JvmField val kind: Int) : Interceptor {
    constructor(userAgentSource: AppSettings2) : this(userAgentSource, 0)
    constructor(serviceContext: ServiceContext, kind: Int) : this(serviceContext as Any, kind)
    constructor(cookieHeaderSource: CookieHeaderSource, kind: Int) : this(cookieHeaderSource as Any, kind)
    constructor() : this(null, -1)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        when (val source = source) {
            is AppSettings2 -> builder.header("User-Agent", source.userAgent)
            is CookieHeaderSource -> builder.header("User-Agent", source.userAgentSource.userAgent)
            is ServiceContext -> {
                val url = request.url
                val urlBuilder = url.newBuilder()
                RequestParams.putIfMissing(urlBuilder, url, "apiKey", source.apiKey())
                RequestParams.putIfMissing(urlBuilder, url, "screenCode", source.screenCode())
                RequestParams.putIfMissing(urlBuilder, url, "osCode", source.osCode())
                RequestParams.putIfMissing(urlBuilder, url, "networkCode", source.networkCode())
                RequestParams.putIfMissing(urlBuilder, url, "teleCode", source.teleCode())
                builder.url(urlBuilder.build())
            }
            else -> builder.header("Accept-Language", Locale.getDefault().language)
        }
        return chain.proceed(builder.build())
    }
}

/** Logs each request that goes out on the network: method, address, answer code and time taken (binding 14). */
class NetworkLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val started = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - started) / 1_000_000
        TvingLog.d("Network", "${request.method} ${request.url} -> ${response.code} (${tookMs}ms)")
        return response
    }
}

/** Which of the players' API clients a resolver serves (bindings 79, 90 and 92). */
sealed class SigningMode

object StreamSigningMode : SigningMode()

object MediaSigningMode : SigningMode()

object DownloadSigningMode : SigningMode()

/**
 * The players' API clients' request stage: it sits in the API interceptor list (CoreComponent.apiInterceptors)
 * and in the HTTP client's DNS slot (ApiClientFactory.createHttpClient).
 */
interface RequestSigner : Dns, Interceptor

/**
 * Resolves the players' API hosts through the system resolver and passes their requests on; holds the
 * device's identity sources and the client it serves.
 */
class DefaultRequestSigner(@JvmField val keySource: SigningKeySource, @JvmField val mode: SigningMode) : RequestSigner {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/** The client's identity the legacy calls send, from the request context (CoreComponent.networkConfig, the pre-release clips' codes). */
class NetworkConfig(@JvmField val requestContext: StoreHolder) : ClientInfo {
    override val apiKey: String get() = requestContext.rebootModeValue()
    override val networkCode: String get() = requestContext.networkCode()
    override val osCode: String get() = "CSOD0200"
    override val deviceId: String get() = requestContext.getAccessKey()
    override val deviceModel: String get() = requestContext.deviceModel()
    override val appVersion: String get() = requestContext.getAppVersion()
}

/**
 * The host groups of the API clients (ApiServiceFactory.create, by ApiClientType): the ads client,
 * the content clients (BFF and legacy calls share one host), the account clients (auth, user, operator
 * and token calls), and the rest (the talk client).
 */
object PrimaryEndpoint : AnalyticsContext("PRIMARY")

object StandardEndpoint : AnalyticsContext("STANDARD")

object SecondaryEndpoint : AnalyticsContext("SECONDARY")

object FallbackEndpoint : AnalyticsContext("FALLBACK")

/** The base URL of a host group: the API server for ads and content, the user domain for the account calls, the service's main domain otherwise. */
fun endpointHost(endpoint: AnalyticsContext): String = when (endpoint) {
    PrimaryEndpoint, StandardEndpoint -> ServiceDomain.rebase(ApiServer.API.baseUrl)
    SecondaryEndpoint -> ServiceDomain.USER.baseUrl
    else -> ServiceDomain.TVING.baseUrl
}.trimEnd('/') + "/"

/**
 * The client's identity by device (CoreComponent.tvingConfigProvider): on a TV the TV app prefix and the
 * TV screen switch (the API calls then send the TV screen code), elsewhere the mobile prefix
 * (ClientConfig uses the same two prefixes).
 */
fun tvingConfigOf(context: android.content.Context): TvingConfig {
    val isTv = DeviceTypeProvider(context).getDeviceType() == DeviceType.TV
    return TvingConfig(if (isTv) "APP_T_STREAMO_" else "APP_M_STREAMO_", TvingConfig.Options(Checkable2 { isTv }))
}
