/*
 * Carries a layout id into a LayoutIdNode: create builds a node holding the id, update copies the
 * id onto an existing node, and equality and hashing depend only on the id.
 */
package unnamed

internal class LayoutIdElement(
    private val layoutId: Any,
) : ModifierNodeElement<LayoutIdNode>() {
    override fun create(): LayoutIdNode {
        val node = LayoutIdNode()
        node.layoutId = layoutId
        return node
    }

    override fun update(node: LayoutIdNode) {
        node.layoutId = layoutId
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "layoutId"
        value = layoutId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LayoutIdElement && layoutId == other.layoutId
    }

    override fun hashCode(): Int {
        return layoutId.hashCode()
    }

    override fun toString(): String {
        return "LayoutIdElement(layoutId=$layoutId)"
    }
}
