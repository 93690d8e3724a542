/*
 * Wraps Compose's padding modifier and PaddingValues so that callers pass plain floats that are
 * read as dp. Many entry points share one of a few shapes: horizontal and vertical, four sides,
 * one value for all sides, or ready PaddingValues. The masked forms pass each side through m,
 * which tests one bit of the mask for that side. The unmasked forms turn every float into dp
 * directly, with no way to zero a side except passing 0f.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Compose's padding modifiers with dp as plain floats; R8's default masks (bit set: 0 dp) kept.

object Paddings {
    /**
     * A side is 0 dp when its bit is set in mask, else v dp. For example, m(8f, 5, 4) gives 0 dp
     * because 5 has bit 4 set, while m(8f, 5, 2) gives 8 dp because bit 2 is clear.
     */
    @JvmStatic fun m(v: Float, mask: Int, bit: Int): Dp = if (mask and bit != 0) 0.dp else v.dp
    /**
     * Horizontal is tested against bit 1 and vertical against bit 2. With mask 3, both become 0 dp
     * whatever h and v are; with mask 2, only horizontal h is applied.
     */
    @JvmStatic fun padding(h: Float, v: Float, mask: Int, modifier: Modifier): Modifier = modifier.padding(m(h, mask, 1), m(v, mask, 2))
    @JvmStatic fun paddingSymmetric(h: Float, v: Float, mask: Int, modifier: Modifier): Modifier = modifier.padding(m(h, mask, 1), m(v, mask, 2))
    /**
     * Identical in result to the other masked horizontal and vertical forms, so switching between
     * them changes nothing.
     */
    @JvmStatic fun paddingSymmetricDefault(h: Float, v: Float, mask: Int, modifier: Modifier): Modifier = modifier.padding(m(h, mask, 1), m(v, mask, 2))
    @JvmStatic fun symmetric(h: Float, v: Float, mask: Int, modifier: Modifier): Modifier = modifier.padding(m(h, mask, 1), m(v, mask, 2))
    @JvmStatic fun X(h: Float, v: Float, mask: Int, modifier: Modifier): Modifier = modifier.padding(m(h, mask, 1), m(v, mask, 2))
    /**
     * Bits map start to 1, top to 2, end to 4 and bottom to 8. For example, mask 10 zeroes top and
     * bottom, so (4, 6, 4, 6) pads only 4 dp at start and end.
     */
    @JvmStatic fun padding(modifier: Modifier, s: Float, t: Float, e: Float, b: Float, mask: Int): Modifier = modifier.padding(m(s, mask, 1), m(t, mask, 2), m(e, mask, 4), m(b, mask, 8))
    @JvmStatic fun paddingEach(modifier: Modifier, s: Float, t: Float, e: Float, b: Float, mask: Int): Modifier = modifier.padding(m(s, mask, 1), m(t, mask, 2), m(e, mask, 4), m(b, mask, 8))
    @JvmStatic fun paddingEdges(modifier: Modifier, s: Float, t: Float, e: Float, b: Float, mask: Int): Modifier = modifier.padding(m(s, mask, 1), m(t, mask, 2), m(e, mask, 4), m(b, mask, 8))
    @JvmStatic fun paddingSides(modifier: Modifier, s: Float, t: Float, e: Float, b: Float, mask: Int): Modifier = modifier.padding(m(s, mask, 1), m(t, mask, 2), m(e, mask, 4), m(b, mask, 8))
    @JvmStatic fun paddingSidesDefault(modifier: Modifier, s: Float, t: Float, e: Float, b: Float, mask: Int): Modifier = modifier.padding(m(s, mask, 1), m(t, mask, 2), m(e, mask, 4), m(b, mask, 8))
    /**
     * Computes exactly what the other masked four-side forms compute; only the name differs.
     */
    @JvmStatic fun Z(modifier: Modifier, s: Float, t: Float, e: Float, b: Float, mask: Int): Modifier = modifier.padding(m(s, mask, 1), m(t, mask, 2), m(e, mask, 4), m(b, mask, 8))
    @JvmStatic fun only(modifier: Modifier, s: Float, t: Float, e: Float, b: Float, mask: Int): Modifier = modifier.padding(m(s, mask, 1), m(t, mask, 2), m(e, mask, 4), m(b, mask, 8))
    @JvmStatic fun sides(modifier: Modifier, s: Float, t: Float, e: Float, b: Float, mask: Int): Modifier = modifier.padding(m(s, mask, 1), m(t, mask, 2), m(e, mask, 4), m(b, mask, 8))
    /**
     * Mask 0 keeps all four sides as given, giving the same result as the unmasked four-side
     * overloads.
     */
    @JvmStatic fun paddingDefault(modifier: Modifier, s: Float, t: Float, e: Float, b: Float, mask: Int): Modifier = modifier.padding(m(s, mask, 1), m(t, mask, 2), m(e, mask, 4), m(b, mask, 8))
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, s: Float, t: Float, e: Float, b: Float, mask: Int): Modifier = modifier.padding(m(s, mask, 1), m(t, mask, 2), m(e, mask, 4), m(b, mask, 8))
    /**
     * With no mask, each of the four floats becomes dp as passed, in start, top, end, bottom
     * order.
     */
    @JvmStatic fun padding(modifier: Modifier, s: Float, t: Float, e: Float, b: Float): Modifier = modifier.padding(s.dp, t.dp, e.dp, b.dp)
    @JvmStatic fun paddingEach(modifier: Modifier, s: Float, t: Float, e: Float, b: Float): Modifier = modifier.padding(s.dp, t.dp, e.dp, b.dp)
    @JvmStatic fun sides(modifier: Modifier, s: Float, t: Float, e: Float, b: Float): Modifier = modifier.padding(s.dp, t.dp, e.dp, b.dp)
    @JvmStatic fun only(modifier: Modifier, s: Float, t: Float, e: Float, b: Float): Modifier = modifier.padding(s.dp, t.dp, e.dp, b.dp)
    /**
     * Horizontal pads start and end alike, and vertical pads top and bottom alike.
     */
    @JvmStatic fun padding(modifier: Modifier, h: Float, v: Float): Modifier = modifier.padding(h.dp, v.dp)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, h: Float, v: Float): Modifier = modifier.padding(h.dp, v.dp)
    @JvmStatic fun symmetric(modifier: Modifier, h: Float, v: Float): Modifier = modifier.padding(h.dp, v.dp)
    @JvmStatic fun W(modifier: Modifier, h: Float, v: Float): Modifier = modifier.padding(h.dp, v.dp)
    /**
     * One value pads all four sides equally, so 12f gives 12 dp on each side.
     */
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun all(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    /**
     * Builds PaddingValues rather than a modifier, using the same bit-to-side mapping as the
     * masked four-side modifiers.
     */
    @JvmStatic fun paddingValues(s: Float, t: Float, e: Float, b: Float, mask: Int): PaddingValues = PaddingValues(m(s, mask, 1), m(t, mask, 2), m(e, mask, 4), m(b, mask, 8))
    @JvmStatic fun values(s: Float, t: Float, e: Float, b: Float, mask: Int): PaddingValues = PaddingValues(m(s, mask, 1), m(t, mask, 2), m(e, mask, 4), m(b, mask, 8))
    /**
     * Applies ready PaddingValues unchanged; their start and end sides are resolved against the
     * layout direction when laid out.
     */
    @JvmStatic fun applyPadding(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)
    @JvmStatic fun withPadding(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)
    @JvmStatic fun withPadding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingOf(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)
    /** PaddingValues(horizontal, vertical) whose masked sides (bit 1 horizontal, bit 2 vertical) are 0 dp; the compiled call passes the mask first. */
    @JvmStatic fun symmetricValues(mask: Int, horizontal: Float, vertical: Float = 0f): PaddingValues = PaddingValues(m(horizontal, mask, 1), m(vertical, mask, 2))

}
