/*
 * Implements several flow operators in one class and picks the behaviour from kind each time
 * collect runs; the two-argument constructor picks kind 0.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * Shared implementation of several flow operators; [kind] selects which one runs.
 */
internal class TransformingFlow2<T>(
    private val upstream: Flow<T>,
    private val block: suspend (Any?) -> Any?,
    private val kind: Int
) : Flow<T> {

    constructor(upstream: Flow<T>, block: suspend (Any?) -> Any?) : this(upstream, block, 0)

    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            0 -> {
                // Runs the block on a checked collector first, then collects upstream.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    block(safeCollector)
                } finally {
                    // The finally releases the checked collector even when the block throws; that
                    // exception then propagates, so upstream is never collected.
                    safeCollector.releaseIntercepted()
                }
                upstream.collect(collector)
            }
            1 -> {
                // The flag sits outside the collector, so its value carries over between upstream
                // values within one collection.
                val matched = Ref.BooleanRef()
                upstream.collect(DropWhileCollector(matched, collector, block))
            }
            2 -> {
                val whileCollector = OperatorCollector(block, collector)
                try {
                    upstream.collect(whileCollector)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this collection's own collector ends it quietly; any
                    // other is rethrown, and ensureActive still surfaces cancellation after a
                    // quiet stop.
                    if (e.owner !== whileCollector) {
                        throw e
                    }
                    coroutineContext.ensureActive()
                }
            }
            3 -> upstream.collect(OperatorCollector(collector, block, 1))
            else -> upstream.collect(OperatorCollector(collector, block, 2))
        }
    }
}
