/*
 * A Modifier node that hands each global position report to onPositioned, which must be assigned
 * before the first report arrives.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

class OnGloballyPositionedNode : Modifier.Node(), GlobalPositionAwareModifierNode {
    lateinit var onPositioned: (LayoutCoordinates) -> Unit
    override fun onGloballyPositioned(coordinates: LayoutCoordinates) = onPositioned(coordinates)
}
