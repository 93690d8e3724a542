package unnamed

import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheKeyFactory

/** Cache keys of download requests: the request's data, when it carries one, is the key. */
object KeyFactories {
    fun fromData(data: ByteArray?): CacheKeyFactory = CacheKeyFactory { spec ->
        if (data != null && data.isNotEmpty()) String(data) else CacheKeyFactory.DEFAULT.buildCacheKey(spec)
    }
}
