/*
 * Modifier element that hands a position callback to a node: create puts the callback on a new
 * node, and update copies the current callback onto the node that already exists.
 */
package unnamed

/**
 * A [ModifierNodeElement] that wraps a [onPositioned] listener.
 */
internal class OnGloballyPositionedElement(
    val onPositioned: (LayoutCoordinates) -> Unit
) : ModifierNodeElement<OnGloballyPositionedNode>() {
    override fun create(): OnGloballyPositionedNode {
        val node = OnGloballyPositionedNode()
        node.onPositioned = onPositioned
        return node
    }

    override fun update(node: OnGloballyPositionedNode) {
        node.onPositioned = onPositioned
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "onGloballyPositioned"
        properties["onGloballyPositioned"] = onPositioned
    }

    override fun hashCode(): Int {
        return onPositioned.hashCode()
    }

    /**
     * Equality and hashCode rest only on the callback, so an element whose lambda is equal counts
     * as unchanged.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OnGloballyPositionedElement) return false

        return onPositioned == other.onPositioned
    }
}
