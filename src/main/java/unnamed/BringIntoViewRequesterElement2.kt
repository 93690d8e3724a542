/*
 * Compose modifier element that links a jb1 node to an ib1 requester; equality and hash use only
 * the requester, so Compose calls update only when an element with a different requester replaces
 * this one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

private class BringIntoViewRequesterElement(
    private val requester: ib1
) : ModifierNodeElement<jb1>() {
    override fun create(): jb1 = jb1().also {
        it.o = requester
    }

    override fun update(node: jb1) {
        // Runs before o is overwritten, while the old requester is still reachable from the node.
        node.o?.a?.j(node)
        requester.a.b(node)
        node.o = requester
    }

    override fun InspectorInfo.inspectableProperties() {
        name =
            "bringIntoViewRequester"
        properties["bringIntoViewRequester"] = requester
    }

    override fun equals(other: Any?): Boolean =
        other is BringIntoViewRequesterElement &&
            other.requester == requester

    override fun hashCode(): Int = requester.hashCode()
}
