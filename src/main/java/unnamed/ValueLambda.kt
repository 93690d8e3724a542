package unnamed

import androidx.compose.runtime.MutableState

/** Stores the value it is handed (a measured size or width) in [state] (kinds 1 and 22). */
class ValueLambda(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}
