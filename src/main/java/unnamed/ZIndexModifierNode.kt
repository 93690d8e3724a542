/*
 * A layout modifier node: it measures its child with the incoming constraints, takes on the
 * child's exact size and places the child at the origin with zIndex.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

// Modifier nodes that the p10d elements create: z-index placement, test tag, drop shadow.

class ZIndexModifierNode : Modifier.Node(), LayoutModifierNode {
    /**
     * With 0, siblings draw in their usual order.
     */
    var zIndex = 0f
    var stateForContent: Any? = null
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) { placeable.place(0, 0, zIndex) }
    }
}
