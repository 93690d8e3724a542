/*
 * Builds and refreshes a ComposeViewWrapper that holds a callback from ViewHolderState to
 * NodeValue; elements compare and hash by callback identity, so a new lambda instance counts as a
 * change.
 */
package unnamed

internal class CallbackNodeElement(val callback: (ViewHolderState) -> NodeValue) : NodeElement() {
    public override fun create(): ElementNode { val wrapper = ComposeViewWrapper(WrapperDefaults.DEFAULT); wrapper.callback = callback; return wrapper }
    /**
     * With a new callback and existing state, the value is recomputed and onValueChanged runs only
     * if it differs; without state only the callback is stored.
     */
    public override fun update(node: ElementNode) { val wrapper = node as ComposeViewWrapper; if (wrapper.callback !== callback) { wrapper.callback = callback; val state: ViewHolderState? = wrapper.state; if (state != null) { val value: NodeValue = callback.invoke(state); if (value != wrapper.value) { wrapper.value = value; wrapper.onValueChanged(); } } } }
    public override fun hashCode(): Int { return callback.hashCode(); }
    public override fun equals(other: Any?): Boolean { if (this === other) return true; val that: CallbackNodeElement? = other as? CallbackNodeElement?; if (that == null) return false; return this.callback === that.callback; }
    public override fun inspect(inspector: StateHolder7) { }
}
