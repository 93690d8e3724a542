/*
 * Bundles the settings of one fetch into an immutable value: context, bitmap config and color
 * space, size and scale, three boolean switches, key, headers, tags, extras and three enabled
 * states. equals and hashCode are written by hand over all fifteen properties in the same order.
 * Two instances therefore compare equal, and hash alike, exactly when every property matches.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace

class FetchOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val size: Size,
    val scale: Scale,
    val allowConversion: Boolean,
    val allowWideGamut: Boolean,
    val premultiplied: Boolean,
    val key: String?,
    val headers: Headers,
    val tags: Tags,
    val extras: Extras,
    val enabledState1: EnabledState,
    val enabledState2: EnabledState,
    val enabledState3: EnabledState
) {
    /**
     * Checks identity, then type, then each property with ==. That comparison is null-safe for
     * colorSpace and key, and the && chain stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FetchOptions) {
            return false
        }
        return context == other.context &&
            config == other.config &&
            colorSpace == other.colorSpace &&
            size == other.size &&
            scale == other.scale &&
            allowConversion == other.allowConversion &&
            allowWideGamut == other.allowWideGamut &&
            premultiplied == other.premultiplied &&
            key == other.key &&
            headers == other.headers &&
            tags == other.tags &&
            extras == other.extras &&
            enabledState1 == other.enabledState1 &&
            enabledState2 == other.enabledState2 &&
            enabledState3 == other.enabledState3
    }

    /**
     * Folds in each property as result = 31 * result + hash, with null colorSpace or key
     * contributing 0. For example, two hashes 1 and 2 give 31 * 1 + 2 = 33. Int overflow wraps, so
     * the result is defined for any inputs.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + allowConversion.hashCode()
        result = 31 * result + allowWideGamut.hashCode()
        result = 31 * result + premultiplied.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + headers.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + extras.hashCode()
        result = 31 * result + enabledState1.hashCode()
        result = 31 * result + enabledState2.hashCode()
        result = 31 * result + enabledState3.hashCode()
        return result
    }
}
