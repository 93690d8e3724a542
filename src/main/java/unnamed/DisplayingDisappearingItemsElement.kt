/*
 * Modifier element that hands an ItemAnimator to a DisplayingDisappearingItemsNode. Equality and
 * hashing depend only on the animator, so two elements holding the same animator compare equal,
 * and a different animator instance makes them unequal.
 */
package unnamed

class DisplayingDisappearingItemsElement(
    val animator: ItemAnimator,
) : ModifierNodeElement<DisplayingDisappearingItemsNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsElement) return false
        if (this.animator != other.animator) return false
        return true
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun createNode(): DisplayingDisappearingItemsNode {
        val itemsNode = DisplayingDisappearingItemsNode()
        itemsNode.setAnimator(this.animator)
        return itemsNode
    }

    override fun inspectProperties(info: StateHolder7) {
        info.setTitle("DisplayingDisappearingItemsElement")
    }

    override fun updateNode(node: AbstractItem) {
        val itemsNode = node as DisplayingDisappearingItemsNode
        val current: ItemAnimator = itemsNode.getAnimator()
        val target: ItemAnimator = this.animator
        // The swap happens only while the node is attached; a detached node keeps its previous
        // animator even when this element holds another one.
        if (current != target && itemsNode.getNode().isAttached()) {
            val previous: ItemAnimator = itemsNode.getAnimator()
            // The old animator is reset and unlinked (target null, index -1) before the new one is
            // bound to this node and stored.
            previous.reset()
            previous.setTarget(null)
            previous.setIndex(-1)
            target.setOwner(itemsNode)
            itemsNode.setAnimator(target)
        }
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsElement(animator=${animator})"
    }
}
