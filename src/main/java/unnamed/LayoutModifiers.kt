/*
 * Turns dp floats into Compose padding, where each set mask bit makes its side zero instead of
 * taking the given value. Compose's own padding default is also zero, so a set bit gives the
 * default.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose padding modifiers in their compiled shape: sizes in dp as floats, a mask bit per defaulted side. */
object LayoutModifiers {
    /**
     * Mask bits are 1 for start, 2 for top, 4 for end and 8 for bottom. For example, (8, 4, 8, 4)
     * with mask 5 gives padding(0, 4, 0, 4).
     */
    @JvmStatic fun paddingOf(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(side(start, mask, 1).dp, side(top, mask, 2).dp, side(end, mask, 4).dp, side(bottom, mask, 8).dp)
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        paddingOf(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)
    /**
     * Here bit 1 zeroes the horizontal value and bit 2 zeroes the vertical one.
     */
    @JvmStatic fun padding(horizontal: Float, vertical: Float, mask: Int, modifier: Modifier): Modifier =
        modifier.padding(side(horizontal, mask, 1).dp, side(vertical, mask, 2).dp)

    private fun side(value: Float, mask: Int, bit: Int) = if (mask and bit != 0) 0f else value
}
