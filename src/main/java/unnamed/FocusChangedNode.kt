/*
 * Modifier node that passes focus events to a callback, skipping any event that repeats the last
 * state.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode

class FocusChangedNode : Modifier.Node(), FocusEventModifierNode {
    lateinit var onFocusChanged: (FocusState) -> Unit
    private var focusState: FocusState? = null

    override fun onFocusEvent(focusState: FocusState) {
        // The stored state starts null, so the first event always reaches the callback.
        if (this.focusState != focusState) {
            this.focusState = focusState
            onFocusChanged(focusState)
        }
    }
}
