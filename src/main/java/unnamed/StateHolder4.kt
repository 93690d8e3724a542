/*
 * Keeps one result in a MutableStateFlow. collectFlow streams that value to a collector, and
 * updateState replaces it in a compare-and-set retry loop.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder4 {
    val stateFlow: MutableStateFlow<Any>

    constructor() {
        stateFlow = MutableStateFlow<Any>(NoIndexMarker.NONE)
    }

    constructor(size: Int) {
        stateFlow = MutableStateFlow<Any>(IntArray(size))
    }

    suspend fun collectFlow(block: FlowCollector<Any>): Nothing = stateFlow.collect(block)

    fun getState(): ResultWrapper {
        return stateFlow.value as ResultWrapper
    }

    fun updateState(state: ResultWrapper) {
        while (true) {
            val currentObj = stateFlow.value
            val current = currentObj as ResultWrapper
            val immediateResult = state

            // Failed or empty entries are always replaced; indexed ones only by a higher index.
            val next = if (current is FailureResult || current == NoIndexMarker.NONE) {
                immediateResult
            } else {
                // For example, when current has index 3, a new state with index 3 keeps current,
                // while one with index 4 replaces it. A CompletedResult that is not a
                // FailureResult is kept.
                when (current) {
                    is IndexedValue2 -> if (state.index <= current.index) current else immediateResult
                    is CompletedResult -> current
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // If another thread changed the value since it was read, the swap fails and the loop
            // reads the value again, so no concurrent update is overwritten.
            if (stateFlow.compareAndSet(currentObj, next)) return
        }
    }
}
