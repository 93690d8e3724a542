package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.DrawModifierNode

class SimpleDropShadowNode : Modifier.Node(), DrawModifierNode {
    lateinit var shape: Shape
    lateinit var shadow: Shadow
    var cache: Pair<Outline, Paint>? = null
    private var cacheKey: List<Any>? = null
    override fun ContentDrawScope.draw() {
        val key = listOf(size, layoutDirection, density, shape, shadow)
        if (key != cacheKey) { cache = null; cacheKey = key }
        val (outline, paint) = cache ?: Pair(shape.createOutline(size, layoutDirection, this), Paint().also {
            it.asFrameworkPaint().setShadowLayer(shadow.blurRadius, shadow.offset.x, shadow.offset.y, shadow.color.toArgb())
        }).also { cache = it }
        drawIntoCanvas { it.drawOutline(outline, paint) }
        drawContent()
    }
}
