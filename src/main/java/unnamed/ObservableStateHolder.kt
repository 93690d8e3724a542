/*
 * Keeps the latest combined load status in a state flow and notifies registered listeners when it
 * changes. update swaps the value with a compare-and-set loop. The companion functions compute new
 * values by merging a previous status with source and remote load states.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

class ObservableStateHolder {
    val stateFlow: MutableStateFlow<FlowResult?> = StateFlowFactory.mutableStateFlow(null)
    val stateDelegate = ContentStore(stateFlow)

    val listeners = CopyOnWriteArrayList<(FlowResult?) -> Unit>()

    /**
     * block may run more than once if another writer wins the race, so it must not have side
     * effects. A result equal to the old value ends the call without writing or notifying.
     */
    fun update(block: (FlowResult?) -> FlowResult?) {
        var old: FlowResult?
        var new: FlowResult?
        do {
            old = stateFlow.value
            new = block(old)
            if (old == new) return
        } while (!stateFlow.compareAndSet(old, new))
        // Listeners run only after a successful write and never for null. The copy-on-write list
        // lets listeners be added or removed while this loop runs.
        if (new != null) {
            for (listener in listeners) {
                listener(new)
            }
        }
    }

    companion object {
        @JvmStatic
        fun merge(
            holder: ObservableStateHolder,
            group: FlowResult?,
            sourceStates: LoadStates,
            remoteStates: LoadStates?
        ): FlowResult {
            // Refresh passes the source refresh state twice, once as the gate and once as the
            // fallback. With no remote states, every slot simply takes the source state, and a
            // null group makes IdleState.initial the previous state.
            return FlowResult(
                resolve(
                    group?.refresh ?: IdleState.initial,
                    sourceStates.refresh,
                    sourceStates.refresh,
                    remoteStates?.refresh
                ),
                resolve(
                    group?.prepend ?: IdleState.initial,
                    sourceStates.refresh,
                    sourceStates.prepend,
                    remoteStates?.prepend
                ),
                resolve(
                    group?.append ?: IdleState.initial,
                    sourceStates.refresh,
                    sourceStates.append,
                    remoteStates?.append
                ),
                sourceStates,
                remoteStates,
            )
        }

        @JvmStatic
        fun resolve(
            previous: LoadState,
            sourceRefresh: LoadState,
            sourceState: LoadState,
            remoteState: LoadState?,
        ): LoadState {
            // For example, previous Loading with source refresh Idle and remote Idle gives remote.
            // Previous Loading with a non-Idle source refresh and a remote that is not an error
            // keeps Loading. A previous state that is not Loading gives remote, and a null remote
            // gives the source state.
            return if (remoteState == null) {
                sourceState
            } else if (
                previous is LoadingState
                && sourceRefresh is IdleState
                && remoteState is IdleState
            ) {
                remoteState
            } else if (previous is LoadingState && remoteState is LoadStateError) {
                remoteState
            } else if (previous is LoadingState) {
                previous
            } else {
                remoteState
            }
        }
    }
}
