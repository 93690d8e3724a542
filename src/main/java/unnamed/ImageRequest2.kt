/*
 * Holds every setting for one image load as read-only values, with value-based equality and
 * hashing, so two requests built from equal inputs compare equal and hash alike. No field can be
 * reassigned, so a changed copy comes from newBuilder, which passes this request and its context
 * to ImageRequestBuilder.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import coil.memory.MemoryCache
import java.util.Arrays

class ImageRequest2(
    val context: Context,

    val data: Any,

    val target: RequestTarget?,

    val memoryCacheKey: MemoryCache.Key?,

    val diskCacheKey: String?,

    val bitmapConfig: Bitmap.Config,

    val precision: PrecisionMode,

    val transformations: List<Any?>,

    val transitionFactory: TransitionProvider,

    val headers: HeadersHolder,

    val tags: RequestTags,

    val allowInexactSize: Boolean,

    val allowHardware: Boolean,

    val allowRgb565: Boolean,

    val premultipliedAlpha: Boolean,

    val memoryCachePolicy: CachingMode,

    val diskCachePolicy: CachingMode,

    val networkCachePolicy: CachingMode,

    val interceptorDispatcher: WorkDispatcher,

    val fetcherDispatcher: WorkDispatcher,

    val decoderDispatcher: WorkDispatcher,

    val transformationDispatcher: WorkDispatcher,

    val lifecycle: Disposable,

    val sizeResolver: SizeSource,

    val scale: ScaleMode,

    val extras: RequestExtras,

    val placeholderResId: Int?,

    val errorResId: Int?,

    val fallbackResId: Int?,

    val defined: DefinedOptions,

    val defaults: DefaultOptions,
) {

    /** Creates a builder holding the values of this request. */
    fun newBuilder(): ImageRequestBuilder = ImageRequestBuilder(this, context)

    /**
     * Returns true at once for the same instance and false for any other type. Otherwise all 31
     * fields are compared, and the && chain stops at the first one that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageRequest2) return false
        // Nullable keys and resource ids compare with Kotlin ==, so two nulls are equal and null
        // against a value is not.
        return context == other.context &&
            data == other.data &&
            target == other.target &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            bitmapConfig == other.bitmapConfig &&
            precision == other.precision &&
            transformations == other.transformations &&
            transitionFactory == other.transitionFactory &&
            headers == other.headers &&
            tags == other.tags &&
            allowInexactSize == other.allowInexactSize &&
            allowHardware == other.allowHardware &&
            allowRgb565 == other.allowRgb565 &&
            premultipliedAlpha == other.premultipliedAlpha &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy &&
            interceptorDispatcher == other.interceptorDispatcher &&
            fetcherDispatcher == other.fetcherDispatcher &&
            decoderDispatcher == other.decoderDispatcher &&
            transformationDispatcher == other.transformationDispatcher &&
            placeholderResId == other.placeholderResId &&
            errorResId == other.errorResId &&
            fallbackResId == other.fallbackResId &&
            lifecycle == other.lifecycle &&
            sizeResolver == other.sizeResolver &&
            scale == other.scale &&
            extras == other.extras &&
            defined == other.defined &&
            defaults == other.defaults
    }

    /**
     * Each step computes 31 * result + h, and Int overflow wraps silently, so the order of steps
     * matters: fields hashing to 2 and 5 give 31 * 2 + 5 = 67, but swapped they give 31 * 5 + 2 =
     * 157. A field added to equals needs a step here too, so that equal requests keep equal
     * hashes.
     */
    override fun hashCode(): Int {
        // Bare `31 * result` steps keep slots that add nothing to the hash.
        var result = context.hashCode()
        result = 31 * result + data.hashCode()
        // A null target adds 0, the same as a field whose hash is 0. The other nullable fields
        // below follow the same rule.
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result
        result = 31 * result + precision.hashCode()
        result = 31 * result
        result = 31 * result
        result = 31 * result + transformations.hashCode()
        result = 31 * result + transitionFactory.hashCode()
        // headers.values is an array, so Arrays.hashCode hashes its elements in order rather than
        // the array's identity.
        result = 31 * result + Arrays.hashCode(headers.values)
        // Tags, and extras further down, contribute the hash of their values rather than that of
        // the holder object.
        result = 31 * result + tags.values.hashCode()
        // Boolean hashes differ for true and false, so flipping any single flag changes the
        // result.
        result = 31 * result + allowInexactSize.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + interceptorDispatcher.hashCode()
        result = 31 * result + fetcherDispatcher.hashCode()
        result = 31 * result + decoderDispatcher.hashCode()
        result = 31 * result + transformationDispatcher.hashCode()
        result = 31 * result + lifecycle.hashCode()
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + extras.values.hashCode()
        result = 31 * result
        // A resource id hashes to its own Int value, or to 0 when absent.
        result = 31 * result + (placeholderResId?.hashCode() ?: 0)
        result = 31 * result
        result = 31 * result + (errorResId?.hashCode() ?: 0)
        result = 31 * result
        result = 31 * result + (fallbackResId?.hashCode() ?: 0)
        result = 31 * result
        result = 31 * result + defined.hashCode()
        result = 31 * result + defaults.hashCode()
        return result
    }
}
