// Modifier nodes that the p10d elements create: z-index placement, test tag, drop shadow.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Constraints

class ZIndexModifierNode : Modifier.Node(), LayoutModifierNode {
    var zIndex = 0f
    var stateForContent: Any? = null
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) { placeable.place(0, 0, zIndex) }
    }
}

class TestTagNode : Modifier.Node(), SemanticsModifierNode {
    var tag = ""
    override fun SemanticsPropertyReceiver.applySemantics() { testTag = tag }
}

class SimpleDropShadowNode : Modifier.Node(), DrawModifierNode {
    lateinit var shape: Shape
    lateinit var shadow: Shadow
    var cache: Pair<Outline, Paint>? = null
    override fun ContentDrawScope.draw() {
        val (outline, paint) = cache ?: Pair(shape.createOutline(size, layoutDirection, this), Paint().also {
            it.asFrameworkPaint().setShadowLayer(shadow.blurRadius, shadow.offset.x, shadow.offset.y, shadow.color.toArgb())
        }).also { cache = it }
        drawIntoCanvas { it.drawOutline(outline, paint) }
        drawContent()
    }
}
