// Compose's size modifiers with sizes in dp as plain floats, under the names the compiled layouts use.
package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Every function forwards to the matching Compose modifier, turning plain floats into dp. Several
 * names are aliases of one another, so changing one alias leaves the others as they were.
 */
object SizeModifiers {
    /**
     * Built once and shared: FILL_MAX_SIZE, fullSize and fill below hold this same instance.
     */
    @JvmField val fillMaxSize: Modifier = Modifier.fillMaxSize()
    @JvmField val FILL_MAX_SIZE: Modifier = fillMaxSize
    @JvmField val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
    @JvmField val fullSize: Modifier = fillMaxSize
    @JvmField val fill: Modifier = fillMaxSize
    /**
     * The empty modifier, a starting point for chains built from Java.
     */
    @JvmField val base: Modifier = Modifier

    @JvmStatic @JvmOverloads fun fillMaxSize(modifier: Modifier, fraction: Float = 1f): Modifier = modifier.fillMaxSize(fraction)
    @JvmStatic @JvmOverloads fun fillMaxWidth(modifier: Modifier, fraction: Float = 1f): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic fun fillMax(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    @JvmStatic fun fill(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    /**
     * Sets the height, exactly as height below does.
     */
    @JvmStatic fun dimension(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /**
     * Unlike size, the requested size holds even when the incoming constraints are smaller or
     * larger.
     */
    @JvmStatic fun requiredSize(modifier: Modifier, size: Float): Modifier = modifier.requiredSize(size.dp)
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun fillHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    /** At least [minHeight] dp tall. */
    @JvmStatic fun withMinHeight(modifier: Modifier, minHeight: Float): Modifier = modifier.heightIn(min = minHeight.dp)
    @JvmStatic fun wrapContentHeight(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentHeight()
    /** Mask bit 1 leaves the alignment at its default (centred), bit 2 keeps the bounded constraints. */
    @JvmStatic fun wrapHeight(modifier: Modifier, align: Alignment.Vertical?, mask: Int): Modifier =
        modifier.wrapContentHeight(if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align)
    @JvmStatic fun wrapWidth(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentWidth()
    /**
     * A null alignment or mask bit 1 falls back to centring, so mask 1 with Start still centres.
     */
    @JvmStatic fun wrapContentWidth(modifier: Modifier, align: Alignment.Horizontal?, mask: Int): Modifier =
        modifier.wrapContentWidth(if (mask and 1 != 0 || align == null) Alignment.CenterHorizontally else align)
    @JvmStatic fun wrapContentSize(modifier: Modifier, align: Alignment?, mask: Int): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align)
    /**
     * Bit 1 of mask replaces min, and bit 2 replaces max, with Dp.Unspecified, which leaves that
     * side unbounded: min 48, max 100 and mask 2 give only an at-least-48-dp rule. A null modifier
     * starts from the empty chain.
     */
    @JvmStatic fun widthInDefault(min: Float, max: Float, mask: Int, modifier: Modifier?): Modifier =
        (modifier ?: Modifier).widthIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)
    /**
     * Uses the same mask scheme as widthInDefault; mask 3 drops both bounds, so the incoming
     * constraints pass through unchanged.
     */
    @JvmStatic fun heightIn(min: Float, max: Float, mask: Int, modifier: Modifier): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)
    @JvmStatic fun heightInDefault(min: Float, max: Float, mask: Int, modifier: Modifier): Modifier = heightIn(min, max, mask, modifier)
    /**
     * The width's float bits sit in the high 32 bits and the height's in the low 32, which toInt
     * keeps: 0x4220000041A00000 gives 40 by 20 dp.
     */
    @JvmStatic fun sizeOf(packed: Long, modifier: Modifier): Modifier =
        modifier.size(DpSize(Float.fromBits((packed ushr 32).toInt()).dp, Float.fromBits(packed.toInt()).dp))
    /**
     * Wraps with Compose's defaults: centred alignment, with the incoming maximum constraints
     * kept.
     */
    @JvmStatic fun wrapContent(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentSize()
    @JvmStatic fun squareSize(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun squareSized(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /**
     * Takes width and height separately, like the two-float size above.
     */
    @JvmStatic fun sized(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
}
