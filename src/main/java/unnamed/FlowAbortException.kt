package unnamed

import kotlin.coroutines.cancellation.CancellationException

/** Stops a flow collection early; owner marks the collector that threw it. */
class FlowAbortException(@JvmField @Transient val owner: Any?) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable = this
}
