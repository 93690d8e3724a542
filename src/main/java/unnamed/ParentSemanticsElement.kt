/*
 * Supplies the Compose modifier element for ParentSemanticsNode. create builds a node holding the
 * given semanticsOwner. When a new element replaces one that is not equal, update moves the owner
 * onto the existing node and invalidates its semantics so they are recomputed.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.platform.InspectorInfo

/**
 * A [ModifierNodeElement] that creates a [ParentSemanticsNode] and keeps its [semanticsOwner] up to date.
 */
class ParentSemanticsElement(
    private val semanticsOwner: LambdaDispatcher,
) : ModifierNodeElement<ParentSemanticsNode>() {
    override fun create(): ParentSemanticsNode = ParentSemanticsNode().also {
        it.semanticsOwner = semanticsOwner
    }

    override fun update(node: ParentSemanticsNode) {
        node.semanticsOwner = semanticsOwner
        node.invalidateSemantics()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "parentSemantics"
        properties["properties"] = semanticsOwner
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality compares semanticsOwner by identity, so a different owner instance always
        // triggers update.
        return other is ParentSemanticsElement && semanticsOwner === other.semanticsOwner
    }

    override fun hashCode(): Int = semanticsOwner.hashCode()
}
