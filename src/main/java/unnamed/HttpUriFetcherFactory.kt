/*
 * Builds an HttpFetcher only for http and https URIs, and shares the header cache, body cache and
 * cache flag with it; any other scheme yields null.
 */
package unnamed

import android.net.Uri

class HttpUriFetcherFactory(
    val headerCache: LazyValue3<SingletonHeaders2>,
    val bodyCache: LazyValue3<ValueManager2>,
    val useCache: Boolean
) : HandleFactory<Uri> {
    override fun create(data: Uri, options: ImageDecodeOptions): Fetcher? {
        // The comparison is exact and case-sensitive, and a null scheme fails both tests.
        if (data.scheme != "http" && data.scheme != "https") return null
        val kenBurns = HttpFetcher.placeholder
        return HttpFetcher(data.toString(), options, headerCache, bodyCache, useCache)
    }
}
