package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class IndexedFlow(
    val source: SharedFlow<Any?>,
    val index: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each index picks a fixed collector code; indexes 0-6 wrap in IndexedCollector, 7 and
        // anything above use CollectorWrapper.
        when (index) {
            0 -> source.collect(IndexedCollector(collector, 6))
            1 -> source.collect(IndexedCollector(collector, 13))
            2 -> source.collect(IndexedCollector(collector, 14))
            3 -> source.collect(IndexedCollector(collector, 15))
            4 -> source.collect(IndexedCollector(collector, 16))
            5 -> source.collect(IndexedCollector(collector, 28))
            6 -> source.collect(IndexedCollector(collector, 29))
            // Any index not matched, including negatives and values above 7, falls to the else
            // branch.
            7 -> source.collect(CollectorWrapper(collector, 5))
            else -> source.collect(CollectorWrapper(collector, 16))
        }
    }

}
