/*
 * Modifier element that puts a ChildSemanticsConfig on an ActionFragment node: create sets it on a
 * new node, and update replaces it and invalidates the node's semantics.
 */
package unnamed

class ChildSemanticsElement(
    val semantics: ChildSemanticsConfig
) : ModifierElement<ActionFragment>() {

    override fun create(): ActionFragment {
        return ActionFragment().apply {
            viewModel = semantics
        }
    }

    override fun update(node: ActionFragment) {
        node.viewModel = semantics
        SemanticsInvalidator.invalidate(node)
    }

    override fun inspectElement(inspectorInfo: InspectorData) {
        inspectorInfo.title = "childSemantics"
        inspectorInfo.queue.set("properties", semantics)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChildSemanticsElement) return false
        // Configs are compared by reference, so an equal but distinct config still counts as a
        // change, while hashCode uses the config's own hashCode.
        if (this.semantics !== other.semantics) return false
        return true
    }

    override fun hashCode(): Int = semantics.hashCode()
}
