package unnamed

import java.net.CookieStore
import java.net.URI

/**
 * The cookies sent with the media or licence requests of downloads: a data source factory over
 * [upstream] (ProviderFactory3 cases 97/99) whose requests carry the cookies of their host.
 */
class HeadersManager(val upstream: androidx.media3.datasource.DataSource.Factory) : androidx.media3.datasource.DataSource.Factory {
    val cookieStore: CookieStore = java.net.CookieManager().cookieStore

    override fun createDataSource(): androidx.media3.datasource.DataSource =
        androidx.media3.datasource.ResolvingDataSource(upstream.createDataSource()) { dataSpec ->
            val cookies = cookieStore.get(URI(dataSpec.uri.toString()))
            if (cookies.isEmpty()) dataSpec
            else dataSpec.withAdditionalHeaders(mapOf("Cookie" to cookies.joinToString("; ") { "${it.name}=${it.value}" }))
        }
}
