/*
 * Draws a shadowed outline behind a node's content. On each draw it builds the outline and a paint
 * carrying a framework shadow layer, or reuses both from cache. The cache holds until the size,
 * layout direction or density changes, or until something sets cache to null. The outline is drawn
 * first and the content after it, so the content covers the shape.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.LayoutDirection

class SimpleDropShadowNode : Modifier.Node(), DrawModifierNode {
    lateinit var shape: Shape
    lateinit var shadow: Shadow
    var cache: Pair<Outline, Paint>? = null
    private var cachedSize = Size.Unspecified
    private var cachedLayoutDirection: LayoutDirection? = null
    /**
     * NaN never equals any density, so the first draw always rebuilds the cache.
     */
    private var cachedDensity = Float.NaN
    override fun ContentDrawScope.draw() {
        // A new shape or shadow clears the cache in SimpleDropShadowElement.update; the outline
        // also depends on the size, layout direction and density of the draw.
        if (size != cachedSize || layoutDirection != cachedLayoutDirection || density != cachedDensity) {
            cache = null
            cachedSize = size
            cachedLayoutDirection = layoutDirection
            cachedDensity = density
        }
        val (outline, paint) = cache ?: Pair(shape.createOutline(size, layoutDirection, this), Paint().also {
            it.asFrameworkPaint().setShadowLayer(shadow.blurRadius, shadow.offset.x, shadow.offset.y, shadow.color.toArgb())
        }).also { cache = it }
        drawIntoCanvas { it.drawOutline(outline, paint) }
        drawContent()
    }
}
