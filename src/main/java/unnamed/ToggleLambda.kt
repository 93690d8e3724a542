package unnamed

import androidx.compose.runtime.MutableState

/** The sheet callback: keeps the value; while the sheet is visible it also hands it to the state callback. */
class ToggleLambda(private val toggleState: MutableState<Any?>, private val stateCallback: Function1<*, *>, private val visible: Boolean) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        toggleState.value = value
        if (visible) (stateCallback as (Any?) -> Any?).invoke(value)
    }
}
