/*
 * A modifier element that creates a StateNode holding a Modifier2 value and later pushes a changed
 * value into that existing node.
 */
package unnamed

internal class NodeState(val state: Modifier2) : ModifierNodeElement<StateNode>() {

    override fun create() = StateNode(state)

    override fun InspectorInfo.inspectableProperties() {
        // nothing is reported to the inspector
    }

    override fun update(node: StateNode) {
        val previous = node.state
        // Equal values leave the node untouched, so it is invalidated only on a real change.
        if (state != previous) {
            node.state = state
            node.invalidate()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeState) return false
        // Equality by state lets the framework tell when the element has changed.
        return other.state == state

    }

    override fun hashCode(): Int {
        return state.hashCode()
    }
}
