/*
 * Ties a node to a view's holder state: onAttach attaches the holder, lets layoutCallback (which
 * must be set before attach) recompute the insets, and notifies only when they differ; onDetach
 * decrements the holder's accessCount and clears the listeners when it reaches zero.
 */
package unnamed

class ComposeViewWrapper(insets: InsetsSpec) : StateNode(insets) {
    lateinit var layoutCallback: (ViewHolderState) -> InsetsSpec

    @JvmField
    var windowInsetsHolder: ViewHolderState? = null

    override fun onAttach() {
        val view = NodeViews.requireView(this)
        val viewHolderState = ViewHolderStates.of(view)
        viewHolderState.attach(view)
        val newInsets = layoutCallback.invoke(viewHolderState)
        if (newInsets != insets) {
            insets = newInsets
            onInsetsChanged()
        }
        // Stored for onDetach, which skips both the count decrement and the listener cleanup while
        // this is still null.
        windowInsetsHolder = viewHolderState
        super.onAttach()
    }

    override fun onDetach() {
        val view = NodeViews.requireView(this)
        val viewHolderState = windowInsetsHolder
        // The listeners are removed only when the last user of the holder detaches
        if (viewHolderState != null && --viewHolderState.accessCount == 0) {
            WindowInsetsHelper.setListener(view, null)
            k8g.o(view, null)
            view.removeOnAttachStateChangeListener(viewHolderState.attachListener)
        }
        super.onDetach()
    }
}
