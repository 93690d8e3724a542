/*
 * Wraps one existing AuthGateLayout as a modifier element: create returns that same instance,
 * update changes nothing, and equality and hashing follow its identity.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/** Installs [layout] as the node of the modifier. */
class SwipeDismissElement(val layout: AuthGateLayout) : ModifierNodeElement<AuthGateLayout>() {
    override fun create(): AuthGateLayout = layout
    override fun update(node: AuthGateLayout) {}
    override fun equals(other: Any?): Boolean = other is SwipeDismissElement && other.layout === layout
    override fun hashCode(): Int = System.identityHashCode(layout)
}
