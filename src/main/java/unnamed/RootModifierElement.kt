/*
 * Creates a RootModifierNode around one holder and never updates it. Equality is by identity, so
 * only the same instance counts as unchanged.
 */
package unnamed

class RootModifierElement(
    private val rootNode: RootNodeHolder
) : ModifierNodeElement<RootModifierNode>() {
    override fun create(): RootModifierNode =
        RootModifierNode(rootNode = rootNode)

    override fun update(node: RootModifierNode) {}

    override fun hashCode(): Int {
        return rootNode.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun StateHolder7.inspect() {
        title = "rootModifier"
    }
}
