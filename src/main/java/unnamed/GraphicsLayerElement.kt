/*
 * Modifier element that creates a graphics-layer node from a layer block and hands later blocks to
 * that node.
 */
package unnamed

private class GraphicsLayerElement(
    private val block: GraphicsLayerScope.() -> Unit
) : ModifierNodeElement<GraphicsLayerNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphicsLayerElement) return false
        // Equality is by block identity, so a new lambda instance always triggers an update.
        return block === other.block
    }

    override fun hashCode(): Int = block.hashCode()

    override fun create(): GraphicsLayerNode = GraphicsLayerNode(block)

    override fun update(node: GraphicsLayerNode) {
        node.layerBlock = block
        // Only an attached node pushes the block to its coordinator now; a detached node just
        // stores it.
        if (node.node.isAttached) {
            node.requireCoordinator(2).wrapped?.updateLayerBlock(block, true)
        }
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "graphicsLayer"
        properties["block"] = block
    }
}
