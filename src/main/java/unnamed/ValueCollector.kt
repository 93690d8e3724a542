package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** Writes each value into a state the screen shows (id 25: the screen's messages). */
class ValueCollector(private val kind: Int, private val state: MutableState<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}
