/*
 * Modifier element that ties a FocusRequesterNode to a FocusRequester. create stores the requester
 * on a new node. update moves an existing node out of its old requester's children and into the
 * new requester's children. Equality and hash follow the requester alone.
 */
package unnamed

private class FocusRequesterElement(val focusRequester: FocusRequester) :
    ModifierNodeElement<AbstractItem>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterElement) return false

        return if (focusRequester != other.focusRequester) false
        else true
    }

    override fun hashCode(): Int {
        return focusRequester.hashCode()
    }

    override fun create(): AbstractItem {
        val focusNode = FocusRequesterNode()
        val storage = focusNode

        storage.focusRequester = this.focusRequester
        return focusNode
    }

    override fun update(node: AbstractItem) {
        val focusNode = node as FocusRequesterNode

        // Move the node from the previous requester to the current one.
        focusNode.focusRequester.children.remove(focusNode)
        // The reassignment has to come after the removal, because the removal reads the node's old
        // requester to find which children list to leave.
        focusNode.focusRequester = focusRequester
        focusRequester.children.add(focusNode)
    }

    override fun inspectable(inspectorInfo: StateHolder7) {
        inspectorInfo.title = ("focusRequester")
        inspectorInfo.queue.set("focusRequester", focusRequester)
    }

    override fun toString(): String =
        "FocusRequesterElement(focusRequester=$focusRequester)"
}
