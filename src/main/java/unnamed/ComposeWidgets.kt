// Compose's padding modifiers and values under the compiled widgets' names; a set bit of the mask leaves that side at 0 dp.
package unnamed

import androidx.compose.foundation.layout.PaddingValues

object ComposeWidgets {
    @JvmStatic fun padding(h: Float, v: Float, mask: Int, modifier: Modifier): Modifier = Paddings.padding(h, v, mask, modifier)
    @JvmStatic fun withOptionalPadding(h: Float, v: Float, mask: Int, modifier: Modifier): Modifier = Paddings.padding(h, v, mask, modifier)
    @JvmStatic fun symmetricPadding(h: Float, v: Float, mask: Int, modifier: Modifier): Modifier = Paddings.padding(h, v, mask, modifier)
    @JvmStatic fun padding(modifier: Modifier, s: Float, t: Float, e: Float, b: Float): Modifier = Paddings.padding(modifier, s, t, e, b)
    @JvmStatic fun paddingEdges(modifier: Modifier, s: Float, t: Float, e: Float, b: Float, mask: Int): Modifier = Paddings.padding(modifier, s, t, e, b, mask)
    @JvmStatic fun withOptionalPaddingEdges(modifier: Modifier, s: Float, t: Float, e: Float, b: Float, mask: Int): Modifier = Paddings.padding(modifier, s, t, e, b, mask)
    @JvmStatic fun paddingDefault(modifier: Modifier, s: Float, t: Float, e: Float, b: Float, mask: Int): Modifier = Paddings.padding(modifier, s, t, e, b, mask)
    @JvmStatic fun withPadding(modifier: Modifier, all: Float): Modifier = Paddings.padding(modifier, all)
    @JvmStatic fun withPaddingXY(modifier: Modifier, h: Float, v: Float): Modifier = Paddings.padding(modifier, h, v)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, h: Float, v: Float): Modifier = Paddings.padding(modifier, h, v)
    @JvmStatic fun paddingOfOptional(s: Float, t: Float, e: Float, b: Float, mask: Int): PaddingValues = Paddings.paddingValues(s, t, e, b, mask)
    /** PaddingValues(horizontal) as a Padding, the compiled form with mask 2: the vertical value left out, so 0 dp. */
    @JvmStatic fun defaultPadding(mask: Int, horizontal: Float): Padding = Padding(horizontal, 0f, horizontal, 0f)
}
