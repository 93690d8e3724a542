/*
 * Modifier element that builds a FixedInsetsNode holding the given insets and, on update, hands an
 * existing node new insets. Equality and hash depend only on the insets, so two elements with
 * equal insets count as the same element.
 */
package unnamed

private class FixedInsetsElement(val content: FixedInsets) : ModifierNodeElement<AbstractItem>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedInsetsElement) return false

        val it = other.content

        return (it == content)
    }

    override fun hashCode(): Int {
        return this.content.hashCode()
    }

    override fun create(): AbstractItem {
        val node = FixedInsetsNode()
        node.insets = this.content
        return node
    }

    override fun inspectable(inspectorInfo: StateHolder7) {
    }

    override fun update(node: AbstractItem) {
        val insetsNode = node as FixedInsetsNode
        val current = insetsNode.insets
        val content = this.content
        // Equal insets are skipped, so invalidateInsets runs only on a real change.
        if (content != current) {
            insetsNode.insets = content
            insetsNode.invalidateInsets()
        }
    }
}
