/*
 * Flow that re-emits a shared flow through a MappingCollector tagged with an event type chosen by
 * index.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IndexedCollectingFlow(
    val source: MutableSharedFlow<Any?>,
    val index: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Indices 0, 1 and 2 give 20, 21 and 22; any other index, negatives included, gives 23.
        val eventType = when (index) {
            0 -> 20
            1 -> 21
            2 -> 22
            else -> 23
        }
        source.collect(MappingCollector(collector, eventType))
    }
}
