/*
 * Reacts to each upstream signal by running the current command against guarded state and then
 * retrying every load direction that was in error. collectValue holds the state mutex only while
 * it snapshots the load states and executes the command. dispatchLoad then takes the mutex again
 * for each separate read or update and releases it before StateStore.startLoad and relaunch.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StateFlowCollector2 constructor(
    val stateHolder: StateStore,
    val scope: CoroutineContextProvider,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        collectValue()
    }

    suspend fun collectValue() {
        val event = stateHolder.guardedState
        event.mutex.lock()

        // The snapshot is taken before the command runs, so the retries below act on errors
        // present before execution. The finally block releases the mutex even if execute throws,
        // and the exception then skips every retry.
        val loadStates: LoadStates = try {
            val states = event.state.loadStateTracker.snapshot()
            event.state.execute(
                (stateHolder.source.value as CommandEntry).command as Command<*>
            )
            states
        } finally {
            event.mutex.unlock(null)
        }

        if (loadStates.refresh is LoadStateError) {
            dispatchLoad(LoadType.REFRESH)
        }

        if (loadStates.prepend is LoadStateError) {
            dispatchLoad(LoadType.PREPEND)
        }

        if (loadStates.append is LoadStateError) {
            dispatchLoad(LoadType.APPEND)
        }
    }

    private suspend fun dispatchLoad(type: LoadType) {
        // A refresh skips the state processing step
        if (type != LoadType.REFRESH) {
            val event = stateHolder.guardedState
            event.mutex.lock()
            try {
                stateHolder.processState(event.state, type)
            } finally {
                event.mutex.unlock(null)
            }
        }

        val pending = when (type) {
            LoadType.REFRESH -> null
            else -> {
                val event = stateHolder.guardedState
                event.mutex.lock()
                try {
                    event.state.requestsByType.get(type)
                } finally {
                    event.mutex.unlock(null)
                }
            }
        }
        // This runs with no lock held, and a refresh passes null as its pending request.
        StateStore.startLoad(stateHolder, type, pending)

        if (type == LoadType.REFRESH) {
            val event = stateHolder.guardedState
            event.mutex.lock()
            val refreshState = try {
                event.state.loadStateTracker.get(LoadType.REFRESH)
            } finally {
                event.mutex.unlock(null)
            }
            // Relaunch only if the refresh load did not itself end in error.
            if (refreshState !is LoadStateError) {
                StateStore.relaunch(stateHolder, scope)
            }
        }
    }
}
