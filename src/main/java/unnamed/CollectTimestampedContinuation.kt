/*
 * Launches an update that marks the state with the press's packed timestamp, suspends until
 * pressScope reports it stopped, then clears the state only when that result is true.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

suspend fun collectTimestamped(
    scope: CoroutineScope2,
    state: MutableState<RecordedAwareData?>,
    pressScope: DensityWrapper,
    stateValue: OffsetValue
) {
    val timestamp = stateValue.packedValue
    scope.launch {
        state.value = RecordedAwareData(
            element = true,
            timestamp = timestamp
        )
    }
    val released = pressScope.awaitStopped()
    scope.launch {
        if (released) {
            state.value = null
        }
    }
}
