/*
 * Modifier element that creates and updates a TextContextMenuNode from a config lambda. Two
 * elements are equal only when they hold the same config instance, so a new instance leads to
 * updateNode. updateNode swaps the node's builder, while the delegate attached in createNode stays
 * in place.
 */
package unnamed

internal class TextContextMenuComponent(
    val config: ComposeLambda4,
) : ModifierNodeElement<TextContextMenuNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextContextMenuComponent) return false
        // Compared by reference.
        return config === other.config
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun createNode(): TextContextMenuNode {
        val node = TextContextMenuNode()
        val cfg = config
        node.builder = cfg
        val nodeCallback = SwitchFunction1(node, 2)
        val box = StateHolder6()
        box.state = nodeCallback
        // The delegate wraps SwitchFunction1(node, 2) in a StateHolder6 and is attached only here,
        // once per node.
        node.attachDelegate(box)
        return node
    }

    override fun updateNode(node: TextContextMenuNode) {
        // propagate config change to the existing node
        node.builder = config
    }

    override fun describe(reg: StateHolder7) {
        // describe records this title and the current config under the key builder.
        reg.title = "addTextContextMenuDataComponentsWithResources"
        reg.queue.set("builder", config)
    }
}
