// Compose's changed-flag update and rounded-corner shapes under the compiled layouts' names.
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * All five flag methods pass their argument unchanged to ComposeUtils2.updateChangedFlags, so they
 * are interchangeable.
 */
object ComposeDimens {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = ComposeUtils2.updateChangedFlags(flags)
    @JvmStatic fun changedFlags(flags: Int): Int = ComposeUtils2.updateChangedFlags(flags)
    @JvmStatic fun normalizeFlags(flags: Int): Int = ComposeUtils2.updateChangedFlags(flags)
    @JvmStatic fun updateFlags(flags: Int): Int = ComposeUtils2.updateChangedFlags(flags)
    @JvmStatic fun S(flags: Int): Int = ComposeUtils2.updateChangedFlags(flags)
    /**
     * The radius is taken in dp; for example, 8f rounds all four corners by 8.dp.
     */
    @JvmStatic fun roundedCorner(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
    /**
     * Corners go to the shape in the order top start, top end, bottom end, bottom start, each
     * converted to dp.
     */
    @JvmStatic fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
}
