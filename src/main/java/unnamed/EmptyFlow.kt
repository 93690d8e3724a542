package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * kind does not change behaviour. EMPTY is the shared instance of kind 0.
 */
class EmptyFlow(val kind: Int) : Flow<Nothing> {
    // Every kind completes without emitting anything.
    override suspend fun collect(collector: FlowCollector<Nothing>): Unit {}

    companion object {
        @JvmField
        val EMPTY = EmptyFlow(0)
    }
}
