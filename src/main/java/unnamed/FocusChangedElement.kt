/*
 * Modifier element that forwards focus changes to a callback by handing it to a FocusChangedNode
 * on create and on update.
 */
package unnamed

private class FocusChangedElement(
    val onFocusChanged: (FocusState) -> Unit
) : ModifierNodeElement<FocusChangedNode>() {
    override fun create(): FocusChangedNode {
        val node = FocusChangedNode()
        node.onFocusChanged = onFocusChanged
        return node
    }

    override fun update(node: FocusChangedNode) {
        node.onFocusChanged = onFocusChanged
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "onFocusChanged"
        properties["onFocusChanged"] = onFocusChanged
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusChangedElement) return false
        // Lambdas are compared by identity, so a new lambda instance makes the element unequal and
        // update runs with it.
        return onFocusChanged === other.onFocusChanged
    }

    override fun hashCode(): Int = onFocusChanged.hashCode()
}
