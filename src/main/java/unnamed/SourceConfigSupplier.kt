/*
 * Produces either one HTTP client or a map of clients for an ApiClient2, with kind choosing the
 * variant. Kind 0 assembles the base client from a fresh builder. Kinds 1 to 3 start from the
 * builder of source.baseClient's value, so they share its settings and differ only in timeouts.
 * Any other kind gathers the source's default, long and back-sync clients keyed by SyncMode value.
 * Each of those values must hold a ClientHolder, or the cast fails.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

/**
 * Builds the HTTP client variants of [ApiClient2], selected by [kind]:
 * 0 - base client, 1 - copy of the base client, 2 - 25 s timeout,
 * 3 - 60 s read and write timeouts, otherwise a map of clients keyed by [SyncMode] value.
 */
class SourceConfigSupplier(
    val source: ApiClient2,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val kind = this.kind
        val source = this.source
        when (kind) {
            0 -> {
                val builder = ClientBuilder()
                builder.interceptors.add(TransparentCompressionInterceptor.instance)
                builder.applyConfig(source.clientConfig)
                val proxySelector = FallbackProxySelector(0)
                // A new proxy selector invalidates the cached routes.
                if (proxySelector != builder.proxySelector) {
                    builder.routeCache = null
                }
                builder.proxySelector = proxySelector
                return ClientHolder(builder)
            }
            1 -> {
                // Kind 1 returns a client built from an unchanged copy of the base client's
                // builder.
                val builder = (source.baseClient.value as ClientHolder).newBuilder()
                return ClientHolder(builder)
            }
            2 -> {
                val builder = (source.baseClient.value as ClientHolder).newBuilder()
                // 25 seconds becomes 25000 ms for the call timeout.
                builder.callTimeoutMillis = TimeoutUtils.toMillis(25L, TimeUnit.SECONDS)
                return ClientHolder(builder)
            }
            3 -> {
                val builder = (source.baseClient.value as ClientHolder).newBuilder()
                // The amount is already in milliseconds, so 60000 stays 60000, which is 60 s for
                // both write and read.
                builder.writeTimeoutMillis = TimeoutUtils.toMillis(60000L, TimeUnit.MILLISECONDS)
                builder.readTimeoutMillis = TimeoutUtils.toMillis(60000L, TimeUnit.MILLISECONDS)
                return ClientHolder(builder)
            }
            else -> {
                return MapBuilders.mapOfPairs(
                    SyncMode.DEFAULT.value to (source.defaultClient.value as ClientHolder),
                    SyncMode.LONG.value to (source.longClient.value as ClientHolder),
                    SyncMode.BACK_SYNC.value to (source.backSyncClient.value as ClientHolder)
                )
            }
        }
    }
}
