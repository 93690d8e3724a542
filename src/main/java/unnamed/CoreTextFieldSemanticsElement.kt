/*
 * Describes a text field's semantics as a modifier element. create builds an ActionState node from
 * eight values and binds the selection manager's callback to that node. update copies new values
 * onto an existing node, invalidating its semantics when needed. Equality and hashing cover the
 * same eight values.
 */
package unnamed

class CoreTextFieldSemanticsElement(
    val transformedText: TransformedText,
    val value: TextSpan,
    val state: TextLayoutHolder,
    val enabled: Boolean,
    val offsetMapping: OffsetMapping,
    val manager: SelectionState,
    val imeOptions: ImeOptions,
    val focusRequester: FocusRequester,
) : ModifierNodeElement<ActionState>() {

    override fun create(): ActionState {
        return ActionState().also { node ->
            node.transformedText = transformedText
            node.value = value
            node.state = state
            node.enabled = enabled
            node.offsetMapping = offsetMapping
            node.manager = manager
            node.imeOptions = imeOptions
            node.focusRequester = focusRequester
            // Binds the manager's callback to the newly created node.
            manager.callback = SelectionCallback(node, 4)
        }
    }

    override fun update(node: ActionState) {
        // Both flags are computed before the node is overwritten, because they compare the node's
        // old enabled value with the new one.
        val updateSemantics = node.enabled != enabled
        val updateSelection = node.enabled != enabled
        // Also true whenever the new value's selection is not collapsed, even if imeOptions did
        // not change.
        val updateText =
            node.imeOptions != imeOptions || !TextRangeUtils.isCollapsed(value.selection)
        val currentSelectionState = node.manager

        node.transformedText = transformedText
        node.value = value
        node.state = state
        node.enabled = enabled
        node.offsetMapping = offsetMapping
        node.manager = manager
        node.imeOptions = imeOptions
        node.focusRequester = focusRequester

        // Semantics are invalidated when imeOptions change, the selection spans text, or enabled
        // flips; otherwise the node only takes the new values.
        if (updateText || updateSemantics && updateSelection) {
            ComposeUtils2.invalidateSemantics(node)
        }

        // A callback is rebound only for a different manager; the previous manager's callback is
        // left as it was.
        if (currentSelectionState != manager) {
            manager.callback = SelectionCallback(node, 0)
        }
    }

    /**
     * The constant false terms sit where toString prints readOnly=false and isPassword=false;
     * equality compares only the eight properties.
     */
    override fun hashCode(): Int {
        var result = transformedText.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + offsetMapping.hashCode()
        result = 31 * result + manager.hashCode()
        result = 31 * result + imeOptions.hashCode()
        result = 31 * result + focusRequester.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoreTextFieldSemanticsElement) return false
        if (transformedText != other.transformedText) return false
        if (value != other.value) return false
        if (state != other.state) return false
        if (enabled != other.enabled) return false
        if (offsetMapping != other.offsetMapping) return false
        if (manager != other.manager) return false
        if (imeOptions != other.imeOptions) return false
        if (focusRequester != other.focusRequester) return false
        return true
    }

    override fun StateHolder7.inspect() {
    }

    override fun toString(): String {
        return "CoreTextFieldSemanticsModifier(" +
                "transformedText=$transformedText, " +
                "value=$value, " +
                "state=$state, " +
                "readOnly=false, " +
                "enabled=$enabled, " +
                "isPassword=false, " +
                "offsetMapping=$offsetMapping, " +
                "manager=$manager, " +
                "imeOptions=$imeOptions, " +
                "focusRequester=$focusRequester)"
    }
}
