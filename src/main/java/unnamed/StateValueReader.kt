package unnamed

import androidx.compose.runtime.State

/** Reads [state]'s current value each time it is called (the web page's load progress for its progress bar). */
class StateValueReader(private val state: State<*>) : () -> Any? {
    override fun invoke(): Any? = state.value
}
