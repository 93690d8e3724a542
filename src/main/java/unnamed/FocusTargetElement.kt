/*
 * Stateless modifier element shared through INSTANCE that creates a FocusTargetNode and names
 * itself focusTarget for inspection.
 */
package unnamed

class FocusTargetElement : NodeElement() {

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return 1739042953
    }

    override fun createNode(): ElementNode {
        return FocusTargetNode()
    }

    override fun inspect(info: InspectorProperties) {
        info.name = "focusTarget"
    }

    override fun updateNode(node: ElementNode) {
        // Nothing needs updating; the cast only rejects other node types.
        node as FocusTargetNode
    }

    companion object {
        @JvmField
        val INSTANCE = FocusTargetElement()
    }
}
