/*
 * Forwards each screen state in its own job, cancelling the previous job when a newer state
 * arrives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal suspend fun ScreenStateRepository.collectScreenStates(
    scope: CoroutineScope,
    collector: FlowCollector<Any?>
) {
    var job: Job? = null

    this.state.collect { state ->
        job?.cancel()
        job = scope.launch { collector.emit(state) }
    }
}
