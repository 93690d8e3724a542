/*
 * Image-request options whose defaults cascade: decode falls back to the fetch dispatcher and
 * transform falls back to decode. Disk caching copies memory caching, and network caching copies
 * disk caching.
 */
package unnamed

import android.graphics.Bitmap

data class ImageOptions(
    val dispatcher: TaskDispatcher = ForegroundDispatchers.main.immediate,
    val fetchDispatcher: TaskDispatcher = BackgroundDispatcher.INSTANCE,
    val decodeDispatcher: TaskDispatcher = fetchDispatcher,
    val transformDispatcher: TaskDispatcher = decodeDispatcher,
    val transition: TransitionFactory = Transitions.DEFAULT,
    val precision: SizePrecision = SizePrecision.AUTOMATIC,
    val bitmapConfig: Bitmap.Config = BitmapDefaults.DEFAULT_CONFIG,
    val allowHardware: Boolean = true,
    val memoryCacheMode: CacheMode = CacheMode.ENABLED,
    val diskCacheMode: CacheMode = memoryCacheMode,
    val networkCacheMode: CacheMode = diskCacheMode
) {

    /**
     * The transition adds only its declared type's class hash, which is a constant. Options that
     * differ only in transition share a hash, while the generated equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = dispatcher.hashCode()
        result = result * 31 + fetchDispatcher.hashCode()
        result = result * 31 + decodeDispatcher.hashCode()
        result = result * 31 + transformDispatcher.hashCode()
        result = result * 31 + TransitionFactory::class.java.hashCode()
        result = result * 31 + precision.hashCode()
        result = result * 31 + bitmapConfig.hashCode()
        result = result * 31 + allowHardware.hashCode()
        // a constant false flag, then three always-empty slots (923521 = 31^4)
        result = (result * 31 + false.hashCode()) * 923521
        // No multiply here, since the 31^4 factor above already shifted the running hash past the
        // empty slots.
        result = result + memoryCacheMode.hashCode()
        result = result * 31 + diskCacheMode.hashCode()
        result = result * 31 + networkCacheMode.hashCode()
        return result
    }
}
