/*
 * An element keyed on a SessionGate: equality and hash follow scope, and i creates an
 * ActionHolder2 that holds it. k updates a node, and j names the element and records scope under
 * "sharedTransitionScope".
 */
package unnamed

internal class SharedTransitionScopeRootModifierElement(
    val scope: SessionGate,
) : zu8<ActionHolder2>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedTransitionScopeRootModifierElement) return false
        return scope == other.scope
    }

    override fun hashCode(): Int = scope.hashCode()

    override fun i(): ActionHolder2 = ActionHolder2().also {
        it.sharedScope = scope
    }

    override fun k(node: ActionHolder2) {
        // Compares with the node's old scope, so it has to run before the assignment below; an
        // equal scope skips the invalidation.
        if (scope != node.sharedScope) {
            FilterComposables.invalidateNode(node, scope.transitionScope)
        }
        node.sharedScope = scope
    }

    override fun u86.j() {
        a = "SharedTransitionScopeRootModifier"
        c.b("sharedTransitionScope", scope)
    }

    override fun toString(): String =
        "SharedTransitionScopeRootModifierElement(sharedTransitionScope=$scope)"
}
