package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * One flow class serves several sources. The mode must match the runtime type of source, or the
 * cast in that branch throws ClassCastException.
 */
class CollectingFlow(
    @JvmField val source: Any?,
    @JvmField val mode: Int,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector2<Any?>) {
        when (mode) {
            // Elements are emitted in index order. An empty array emits nothing and completes at
            // once.
            2 -> for (item in (source as Array<*>)) {
                collector.emit(item)
            }

            3 -> collector.emit(source)
            4 -> {
                // A fresh owner for each collection lets the catch below tell this collector's
                // abort apart from one thrown by a nested collection of another counting flow.
                val owner = Any()
                val count = Ref.IntRef()
                try {
                    (source as Flow<Any?>).collect(CountingCollector(count, collector, owner))
                } catch (e: ExceptionMarker) {
                    // only the abort thrown by this collector ends the flow quietly
                    if (e.owner !== owner) throw e
                }
            }
            // kotlinx's distinctUntilChanged (its DistinctFlowImpl collects the upstream through a comparing collector).
            5 -> (source as Flow<Any?>).distinctUntilChanged().collect(collector)
            6 -> (source as Flow<Any?>).collect(ZipCollector(collector, 4))
            // The flow { } builder's collection (kotlinx's SafeFlow: the block runs on a safe
            // collector that is released whether the block returns, throws or is cancelled).
            8 -> kotlinx.coroutines.flow.flow(source as suspend FlowCollector2<Any?>.() -> Unit).collect(collector)
            else -> (source as Flow<Any?>).collect(ZipCollector(collector, 2))
        }
    }
}
