package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.SizeResolver

/**
 * Coil's [ImageRequest.Builder] as the compiled layouts fill it: field by field, then [build].
 * Unset fields keep coil's defaults.
 */
class ImageRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)

    var data: Any? = null
    var memoryCachePolicy: CachePolicy? = null
    var diskCachePolicy: CachePolicy? = null
    /** The policy for reading and for writing the cache the compiled layouts name by these fields. */
    var readCachePolicy: CachePolicy?
        get() = memoryCachePolicy
        set(value) { memoryCachePolicy = value }
    var writeCachePolicy: CachePolicy?
        get() = diskCachePolicy
        set(value) { diskCachePolicy = value }
    /** One policy for both caches. */
    var cachePolicy: CachePolicy?
        get() = memoryCachePolicy
        set(value) { memoryCachePolicy = value; diskCachePolicy = value }
    var diskCacheKey: String? = null
    var placeholderKey: String? = null
    var sizeResolver: SizeResolver? = null
    // Coil recomputes these from the size resolver; the compiled layouts clear them after setting it.
    var resolvedLifecycle: Lifecycle? = null
    var resolvedSizeResolver: SizeResolver? = null
    var resolvedScale: Scale? = null
    private var memoryCacheKey: String? = null
    private var crossfadeMillis = 0

    fun memoryCacheKey(key: String?) { memoryCacheKey = key }

    /** The key of both caches. */
    fun cacheKey(key: String?) { memoryCacheKey = key; diskCacheKey = key }

    fun crossfade(durationMillis: Int) { crossfadeMillis = durationMillis }

    /** Coil's builder already starts from its defaults; nothing is left to apply. */
    fun applyDefaults() = Unit

    fun build(): ImageRequest {
        builder.data(data)
        memoryCachePolicy?.let { builder.memoryCachePolicy(it) }
        diskCachePolicy?.let { builder.diskCachePolicy(it) }
        builder.memoryCacheKey(memoryCacheKey)
        builder.diskCacheKey(diskCacheKey)
        placeholderKey?.let { builder.placeholderMemoryCacheKey(it) }
        sizeResolver?.let { builder.size(it) }
        if (crossfadeMillis > 0) builder.crossfade(crossfadeMillis)
        return builder.build()
    }
}
