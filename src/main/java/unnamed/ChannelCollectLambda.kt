package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that emits null before any upstream value, so collectors always see an initial null
 * even when upstream is empty.
 */
class ChannelCollectLambda(
    private val upstream: Flow<Any?>,
    private val block: FlowSuspendLambda
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Emits null first, then collects upstream with a collector that shares `previous`.
        val previous = Ref.ObjectRef<Any?>()
        // Starts the shared previous value at null, matching the first emission, so the first
        // upstream element is paired with null.
        previous.element = null
        collector.emit(null)
        upstream.collect(PreviousValueCollector(previous, block, collector))
    }
}
