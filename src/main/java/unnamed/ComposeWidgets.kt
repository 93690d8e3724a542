// Compose's padding modifiers and values under the compiled widgets' names; a set bit of the mask leaves that side at 0 dp.
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.drawBehind
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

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

    /**
     * The image at [url] inside [contentPadding] dp, its corners rounded by [cornerRadius] dp; a
     * finished or cancelled schedule ([status] END or CANCEL) shows it dimmed.
     */
    @JvmStatic
    fun urlImage(url: String, status: Any?, cornerRadius: Int, contentPadding: Int, modifier: Modifier?, composer: Composer, changed: Int) {
        val dimmed = (status as? Enum<*>)?.name.let { it == "END" || it == "CANCEL" }
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            coil.compose.AsyncImage(
                model = url,
                contentDescription = null,
                modifier = (modifier ?: Modifier).padding(contentPadding.dp).clip(RoundedCornerShape(cornerRadius.dp)),
                alpha = if (dimmed) 0.4f else 1f,
            )
        }
        composableLambdaInstance(-1375468221, true, content).invoke(composer, changed or 1)
    }

    /**
     * The titled range of [state] (its header title) laid in a [width] x [height] dp box that starts
     * [startOffset] dp in, its border drawn from the left of [start] to the right of [end].
     */
    @JvmStatic
    fun PriceRangeLabel(
        state: ItemListState,
        startOffset: Float,
        start: androidx.compose.ui.geometry.Rect,
        end: androidx.compose.ui.geometry.Rect,
        width: Float,
        height: Float,
        modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Box(
                (modifier ?: androidx.compose.ui.Modifier)
                    .padding(start = startOffset.dp)
                    .size(width.dp, height.dp)
                    .drawBehind {
                        drawRect(
                            androidx.compose.ui.graphics.Color.White,
                            topLeft = androidx.compose.ui.geometry.Offset(start.left, start.top),
                            size = androidx.compose.ui.geometry.Size(end.right - start.left, end.bottom - start.top),
                            style = androidx.compose.ui.graphics.drawscope.Stroke(1f),
                        )
                    },
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) {
                androidx.compose.material3.Text(state.header.title.orEmpty(), maxLines = 1)
            }
        }
        composableLambdaInstance(-1375468222, true, content).invoke(composer, changed or 1)
    }
}
