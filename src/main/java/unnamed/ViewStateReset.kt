package unnamed

import androidx.compose.runtime.getValue

/** The container's on-dispose action: its state holder is cleared. */
class ViewStateReset(private val kind: Int, private val state: androidx.compose.runtime.MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
