/*
 * Forwards emitted values to the wrapped node collector. collect runs the stored block on a
 * ChannelCollector built from the node and the current coroutine context.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class FlowBlockCollector(
    private val node: FlowCollector<Any?>,
    private val fn: suspend FlowCollector<Any?>.() -> Unit
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
       node.emit(value)
    }

    suspend fun collect() {
        val collector = ChannelCollector(node, coroutineContext)
        try {
            collector.fn()
        } finally {
            collector.releaseIntercepted()
        }
        // This is reached only if the block returned without throwing, since the finally rethrows.
        if (node is FlowBlockCollector) node.collect()
    }
}
