package unnamed

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds headers or common query parameters to each request, by the constructor used: the user agent of a
 * user-agent source (directly, or through the cookie header source, kind 8), the service codes of a
 * [ServiceContext] (kind 3: added where the request has not set them), or, with no source, the device
 * language as Accept-Language.
 */
class HeaderInterceptor private constructor(@JvmField val source: Any?, @JvmField val kind: Int) : Interceptor {
    constructor(userAgentSource: UserAgentSource) : this(userAgentSource, 0)
    constructor(serviceContext: ServiceContext, kind: Int) : this(serviceContext as Any, kind)
    constructor(cookieHeaderSource: CookieHeaderSource, kind: Int) : this(cookieHeaderSource as Any, kind)
    constructor() : this(null, -1)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        when (val source = source) {
            is UserAgentSource -> builder.header("User-Agent", source.userAgent)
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
