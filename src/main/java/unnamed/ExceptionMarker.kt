package unnamed

import kotlinx.coroutines.CancellationException

/** Thrown by a collector to stop its flow early; [owner] tells whose stop it is (coroutines' AbortFlowException). */
class ExceptionMarker(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
