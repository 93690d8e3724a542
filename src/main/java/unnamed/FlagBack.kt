package unnamed

import androidx.compose.runtime.MutableState

/** Back from a tracked page (kind 11): the host is no longer started, and the stack pops. */
class FlagBack(private val kind: Int, private val navigator: EventNavigator, private val started: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        started.value = false
        navigator.popBackStack()
    }
}
