package unnamed

import android.graphics.drawable.Drawable

/**
 * [Drawable]과 플래그, [CacheKind2] 값을 담는 [CacheEntry] 구현체.
 */
data class DrawableEntry(
    val drawable: Drawable,
    val circular: Boolean,
    val scaleType: CacheKind2,
) : CacheEntry()
