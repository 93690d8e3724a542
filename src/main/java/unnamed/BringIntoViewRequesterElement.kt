/*
 * A modifier element that creates a bridge node holding a rectangle-request callback; on update it
 * swaps the callback into the existing node instead of creating a new one.
 */
package unnamed

internal class BringIntoViewRequesterElement(val callback: RectRequestCallback) : ModifierNodeElement() {
    override fun create(): AbstractItem {
        return BringIntoViewBridgeNode(callback)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality is by callback identity, not structural equality, which keeps it consistent
        // with hashCode below.
        return other is BringIntoViewRequesterElement &&
            other.callback === callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun inspect(info: StateHolder7) {
        info.title = "requestRectangleBringIntoViewBridge"
    }

    override fun update(node: AbstractItem) {
        val bridgeNode = (node as BringIntoViewBridgeNode)
        bridgeNode.callback = callback

        // An attached node hands its latest value to the new callback right away.
        if (bridgeNode.isAttached) {
            callback.invoke(bridgeNode.latestValue)
        }
    }
}
