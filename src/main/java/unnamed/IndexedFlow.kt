/*
 * Adapts a SharedFlow into a Flow whose every collection wraps the downstream collector in a
 * CollectorWrapper whose code depends on index. Each call to collect subscribes to the source
 * anew. Since a SharedFlow never completes, collect returns only by cancellation or an exception.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class IndexedFlow(
    val source: SharedFlow<Any?>,
    val index: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each index picks a fixed CollectorWrapper code (29 is its default branch, the auth gate).
        when (index) {
            0 -> source.collect(CollectorWrapper(collector, 6))
            1 -> source.collect(CollectorWrapper(collector, 13))
            2 -> source.collect(CollectorWrapper(collector, 14))
            3 -> source.collect(CollectorWrapper(collector, 15))
            4 -> source.collect(CollectorWrapper(collector, 16))
            5 -> source.collect(CollectorWrapper(collector, 28))
            6 -> source.collect(CollectorWrapper(collector, 29))
            7 -> source.collect(CollectorWrapper(collector, 5))
            else -> source.collect(CollectorWrapper(collector, 16))
        }
    }

}
