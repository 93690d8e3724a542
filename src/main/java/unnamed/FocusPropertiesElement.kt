/*
 * Modifier element that attaches a FocusPropertiesNode holding a scope. create builds the node
 * once. Later, update swaps the new scope into the existing node instead of rebuilding it.
 * Equality on scope alone decides whether the element counts as changed.
 */
package unnamed

private class FocusPropertiesElement(
    private val scope: Function1Wrapper<@kotlin.jvm.JvmSuppressWildcards() FocusProperties, Unit>
) : ModifierNodeElement<FocusPropertiesNode>() {
    override fun create(): FocusPropertiesNode {
        return FocusPropertiesNode().apply {
            scope = this@FocusPropertiesElement.scope
        }
    }

    override fun update(node: FocusPropertiesNode) {
        node.scope = scope
    }

    /**
     * Exposes the name and scope to inspection tooling.
     */
    override fun InspectorInfo.inspectableProperties() {
        name = "focusProperties"
        properties["scope"] = scope
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusPropertiesElement) return false
        return scope == other.scope
    }

    override fun hashCode(): Int {
        return scope.hashCode()
    }

    override fun toString(): String {
        return "FocusPropertiesElement(scope=$scope)"
    }
}
