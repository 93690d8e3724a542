/*
 * An immutable image-request result that returns its drawable and request through overridden
 * getters and exposes cache details as public fields. Equality and hashing cover all seven
 * constructor values, so two results match only when every value matches.
 */
package unnamed

import android.graphics.drawable.Drawable
import coil.memory.MemoryCache

/**
 * The result of an image request, with its drawable and cache details.
 */
class ImageResult(
    private val drawable: Drawable,
    private val request: ImageRequest2,
    public val dataSource: CacheKind2,
    public val memoryCacheKey: MemoryCache.Key?,
    public val diskCacheKey: String?,
    public val isSampled: Boolean,
    public val isPlaceholderCached: Boolean,
) : ImageRequest() {
    override fun getDrawable(): Drawable {
        return drawable
    }

    override fun getRequest(): ImageRequest2 {
        return request
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Identity is checked first, then each field in turn; the nullable cache keys are equal
        // when both are null.
        return other is ImageResult &&
            drawable == other.drawable &&
            request == other.request &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Fields are folded with the multiply-by-31 scheme in the same order that equals checks them,
     * so equal results hash alike; a null key adds 0.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
