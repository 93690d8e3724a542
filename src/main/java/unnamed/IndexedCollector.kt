package unnamed

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only values whose index is newer than the last forwarded one.
 */
class IndexedCollector(
    val downstream: FlowCollector<Any?>,
    val lastIndex: Ref.IntRef,
) : FlowCollector<IndexedValue<Any?>> {
    suspend fun process(element: IndexedValue<Any?>) {
        // Repeated or older indexes are dropped. The last index advances only after downstream
        // emit returns.
        if (element.index > lastIndex.element) {
            downstream.emit(element.value)
            lastIndex.element = element.index
        }
    }

    override suspend fun emit(value: IndexedValue<Any?>) {
        process(value)
    }
}
