/*
 * A modifier element that creates a shared-bounds node for a shared element state. On update it
 * moves the node from its old state to the new one.
 */
package unnamed

class SharedBoundsNodeElement(val sharedElementState: MediaItem) :
    ModifierNodeElement() {
    override fun create(): AbstractItem {
        return SharedBoundsStateNode(sharedElementState)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SharedBoundsNodeElement &&
            other.sharedElementState == sharedElementState
    }

    override fun hashCode(): Int {
        return sharedElementState.hashCode()
    }

    override fun inspect(info: StateHolder7) {
        info.title = "sharedBounds"
        info.queue.put("sharedElementState", sharedElementState)
    }

    override fun update(node: AbstractItem) {
        (node as SharedBoundsStateNode).apply {
            // The old state is marked detached before the switch, and the new state takes the
            // node's attached flag. Only the state in use therefore reports being attached, and
            // onStateChanged runs only while the node is attached.
            if (sharedElementState != this.state) {
                this.state.attachedState.setValue(false)
                this.state = sharedElementState
                this.state.attachedState.setValue(isAttached)
                if (isAttached) {
                    onStateChanged()
                }
            }
        }
    }

    override fun toString(): String {
        return "SharedBoundsNodeElement(sharedElementState=$sharedElementState)"
    }
}
