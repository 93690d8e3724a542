/*
 * Builds one of two clients, chosen by type: for 0, an HTTP client with fixed timeouts and a
 * FallbackProxySelector, and otherwise a ServiceClient built from the callback's container
 * settings.
 */
package unnamed

import java.util.concurrent.TimeUnit

class LazyServiceFactory(private val callback: AuthCallback, private val type: Int) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> {
            val builder = HttpClientBuilder()
            builder.connectTimeout(10L, TimeUnit.SECONDS)
            // 25 seconds is stored in milliseconds, so readTimeoutMillis becomes 25000.
            builder.readTimeoutMillis = TimeUtils.toMillis(25L, TimeUnit.SECONDS)
            builder.writeTimeout(0L, TimeUnit.MILLISECONDS)
            val proxySelector = FallbackProxySelector(1)
            // 다른 셀렉터로 바뀌면 캐시된 경로를 버린다
            if (proxySelector != builder.proxySelector) builder.routeCache = null
            builder.proxySelector = proxySelector
            HttpClient(builder)
        }
        else -> {
            val container = callback.container
            val settings  = container.settings
            ServiceClient(container, settings.endpoint, settings.options, WebActionDispatcher(callback), MultiCaseLambda(callback, 25))
        }
    }
}
