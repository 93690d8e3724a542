package unnamed

import androidx.media3.datasource.cache.Cache

/** Hands the downloads' media cache. */
fun interface CacheProvider {
    fun getCache(): Cache
}
