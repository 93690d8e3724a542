/*
 * Compose element whose node always gets edge EdgeMode.Max and enabled true.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class MaxEdgeModifier : ModifierNodeElement<MaxEdgeNode>() {
    /**
     * All instances are equal, so Compose keeps the node and update rewrites the same values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as? MaxEdgeModifier ?: return false
        return true
    }

    override fun hashCode(): Int =
        EdgeMode.Max.hashCode() * 31 + true.hashCode()

    override fun create(): MaxEdgeNode {
        val node = MaxEdgeNode(0)
        node.edge = EdgeMode.Max
        node.enabled = true
        return node
    }

    override fun update(node: MaxEdgeNode) {
        node.edge = EdgeMode.Max
        node.enabled = true
    }

    override fun InspectorInfo.inspectableProperties() {
    }
}
