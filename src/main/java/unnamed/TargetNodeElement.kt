/*
 * Modifier element that creates or refreshes a TargetNode with its target and the enabled flag set
 * to true.
 */
package unnamed

/**
 * A [ModifierNodeElement] that creates and updates a [TargetNode].
 */
internal class TargetNodeElement(
    val target: NodeTarget,
) : ModifierNodeElement<TargetNode>() {

    override fun create(): TargetNode {
        val node = TargetNode(0)
        node.target = target
        node.enabled = true
        return node
    }

    override fun update(node: TargetNode) {
        node.target = target
        node.enabled = true
    }

    override fun InspectorInfo.inspectableProperties() {
        // No inspectable properties are reported.
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        val otherModifierElement = other as? TargetNodeElement ?: return false
        // Elements are equal only when they hold the same target instance, not merely an equal
        // one.
        return target === otherModifierElement.target
    }

    override fun hashCode(): Int {
        var result = target.hashCode()
        // Mixes in the constant enabled flag, so equal elements always share a hash code.
        result = 31 * result + true.hashCode()
        return result
    }
}
