/*
 * Exposes a drag handler's current drag state as this modifier element's node. Equality is by
 * identity, while the hash follows that state, and inspection gets a fixed title.
 */
package unnamed

internal class DragAndDropNodeWrapper(
    val source: DragEventHandler,
) : ModifierElement() {
    override fun getNode(): AbstractItem = source.dragState
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return source.dragState.hashCode()
    }

    override fun populateInfo(visitor: NodeVisitor) {
        visitor.title = "RootDragAndDropNode"
    }

    override fun onNodeChanged(node: AbstractItem) {
        val it = node as RootDragDropNode
    }
}
