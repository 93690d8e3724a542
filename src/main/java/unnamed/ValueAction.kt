package unnamed

import androidx.compose.runtime.MutableState

/** Clears the value held in [state] (kind 1). */
class ValueAction(private val kind: Int, private val state: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}
