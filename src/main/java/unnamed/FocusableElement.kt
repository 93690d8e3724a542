/*
 * Modifier element that makes a node focusable. create builds a FocusableModifierNode for the
 * interaction source, and update gives a reused node the current source. Equality on that source
 * alone decides when two elements count as the same.
 */
package unnamed

private class FocusableElement(
    private val interactionSource: InteractionSourceState?
) : ModifierElement<FocusableModifierNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusableElement) return false
        if (interactionSource != other.interactionSource) return false
        return true
    }

    override fun hashCode(): Int {
        return interactionSource?.hashCode() ?: 0
    }

    override fun create(): FocusableModifierNode = FocusableModifierNode(interactionSource, 1, null)

    override fun update(node: FocusableModifierNode) {
        node.setInteractionSource(interactionSource)
    }

    override fun inspectableProperties(visitor: NodeVisitor) {
        visitor.name = "focusable"
        val properties = visitor.properties
        // Inspection always reports enabled as true; this element has no input that turns it off.
        properties.set("enabled", true)
        properties.set("interactionSource", interactionSource)
    }
}
