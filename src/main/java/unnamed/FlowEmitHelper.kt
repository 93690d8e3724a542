/*
 * Emits one value to the collector, then always throws FlowAbortException carrying owner.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal object FlowEmitHelper {
    suspend fun emitAndThrow(collector: FlowCollector<Any?>, value: Any?, owner: Any?): Nothing {
        collector.emit(value)
        throw FlowAbortException(owner)
    }
}
