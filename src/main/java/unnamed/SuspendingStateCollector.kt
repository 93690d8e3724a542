/*
 * Exposes a Compose state that keeps its initial value. collect visits each source in order, and
 * however it ends, marks itself inactive and reports the state's value to onResult.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class SuspendingStateCollector<T>(
    private val sources: List<StateSource>,
    initialState: T,
    private val request: StateRequest,
    options: RequestOptions,
    private val onResult: (StateResult) -> Unit,
    tag: RequestTag,
) : State<T> {

    private val state = mutableStateOf(initialState)
    private var isActive = true

    override val value: T
        get() = state.value

    suspend fun collect() {
        try {
            // Only touches each source in order; no value is produced here
            for (i in 0 until sources.size) {
                sources[i]
            }
        } finally {
            // Read before isActive is cleared, so the result records whether the coroutine was
            // still active, which is false after cancellation.
            val active = coroutineContext.isActive
            isActive = false
            onResult(StateResult(state.value, active))
        }
    }
}
