/*
 * Stateless modifier element meant to be used through INSTANCE: it compares by identity and
 * creates a FocusGroupPropertiesNode. updateNode has no fields to copy.
 */
package unnamed

internal class FocusGroupPropertiesElement : NodeElement() {

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return -1929324230
    }

    override fun createNode(): ElementNode {
        return FocusGroupPropertiesNode()
    }

    override fun inspect(info: InspectorProperties) {
        info.name = "FocusGroupProperties"
    }

    override fun updateNode(node: ElementNode) {
        // The cast throws if a node of another type arrives.
        node as FocusGroupPropertiesNode
    }

    companion object {
        @JvmField
        val INSTANCE = FocusGroupPropertiesElement()
    }
}
