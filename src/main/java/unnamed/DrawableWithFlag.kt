/*
 * Pairs a Drawable with an enabled flag, compared field by field.
 */
package unnamed

import android.graphics.drawable.Drawable

internal data class DrawableWithFlag(
    val drawable: Drawable,
    val enabled: Boolean
)
