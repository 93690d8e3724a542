/*
 * A modifier element that builds a TextInputModifierNode from an input connection, a layout holder
 * and a selection state, and later re-points an existing node at new values of all three. When the
 * node is attached, update moves it from its old connection to the new one, so at most one node
 * stays registered on a connection. Equality and hashing cover exactly these three fields.
 */
package unnamed

internal class LegacyTextInputModifier(
    @JvmField val serviceAdapter: TextInputConnection,
    @JvmField val legacyTextFieldState: TextLayoutHolder,
    @JvmField val textFieldSelectionManager: SelectionState
) : ModifierElement() {

    override fun createNode() = TextInputModifierNode(serviceAdapter, legacyTextFieldState, textFieldSelectionManager)

    /**
     * The cast fails with ClassCastException if a node of another type is passed.
     */
    override fun update(node: ModifierNode) {
        node as TextInputModifierNode
        // The old connection is disposed and unlinked from the node before the field is replaced;
        // after the assignment on the next step, the old connection is no longer reachable from
        // the node.
        if (node.attached) {
            node.textInput.dispose()
            node.textInput.clearModifierNode(node)
        }
        node.textInput = serviceAdapter
        if (node.attached) {
            // The new connection must not already hold a node; a non-null one is reported through
            // InlineChecks.fail before it is overwritten.
            if (serviceAdapter.textInputModifierNode != null) {
                InlineChecks.fail("Expected textInputModifierNode to be null")
            }
            serviceAdapter.textInputModifierNode = node
        }
        // State and focus fields are reassigned whether or not the node is attached.
        node.state = legacyTextFieldState
        node.focusRequester = textFieldSelectionManager
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyTextInputModifier) return false

        if (serviceAdapter != other.serviceAdapter) return false
        if (legacyTextFieldState != other.legacyTextFieldState) return false
        if (textFieldSelectionManager != other.textFieldSelectionManager) return false

        return true
    }

    /**
     * The fields are combined in the same order and with the same fields as equals, so equal
     * elements hash alike.
     */
    override fun hashCode(): Int {
        var result = serviceAdapter.hashCode()
        result = 31 * result + legacyTextFieldState.hashCode()
        result = 31 * result + textFieldSelectionManager.hashCode()
        return result
    }

    override fun inspect(visitor: NodeVisitor) {
    }

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier(" +
            "serviceAdapter=$serviceAdapter, " +
            "legacyTextFieldState=$legacyTextFieldState, " +
            "textFieldSelectionManager=$textFieldSelectionManager)"
    }
}
