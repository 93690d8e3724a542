/*
 * Measures its child at a fraction of the incoming maximum width, height or both, then places it
 * at the origin. For each bounded axis that direction allows, the size is fixed at the maximum
 * times the fraction, rounded and clamped into the incoming min..max. Unbounded axes and the axis
 * that direction leaves out pass through unchanged.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/** Layout node that fills the given fraction of the incoming maximum width, height or both. */
class FractionNode : Modifier.Node(), LayoutModifierNode {
    var direction: ScrollDirection = ScrollDirection.Both
    var fraction: Float = 1f

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        var minWidth = constraints.minWidth
        var maxWidth = constraints.maxWidth
        if (constraints.hasBoundedWidth && direction != ScrollDirection.Vertical) {
            // Example: maxWidth 400 and fraction 0.5 give 200; with minWidth 300, the clamp raises
            // it to 300.
            maxWidth = (constraints.maxWidth * fraction).roundToInt().coerceIn(constraints.minWidth, constraints.maxWidth)
            minWidth = maxWidth
        }
        var minHeight = constraints.minHeight
        var maxHeight = constraints.maxHeight
        if (constraints.hasBoundedHeight && direction != ScrollDirection.Horizontal) {
            maxHeight = (constraints.maxHeight * fraction).roundToInt().coerceIn(constraints.minHeight, constraints.maxHeight)
            minHeight = maxHeight
        }
        val placeable = measurable.measure(Constraints(minWidth, maxWidth, minHeight, maxHeight))
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }
}
