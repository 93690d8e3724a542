/*
 * A flow collector that forwards each value to the collector held by a SuspendFlowHolder. Mode 0
 * passes the value straight through. Any other mode runs a hand-built state machine that sends
 * null as DataBinderMapperBase.nullValue and keeps its progress in an EmitContinuation frame.
 */
package unnamed

class SuspendEmitAdapter(
    val bindings: CoroutineScope2,
    val modeId: Int,
) : FlowCollector2 {

    override fun emit(value: Any?, continuation: Continuation2<Any?>): Any? {
        when (modeId) {
            0 -> {
                val result = (bindings as SuspendFlowHolder).collector.emit(continuation, value)
                // Returns Unit once the emit has finished, or passes the suspension marker up to
                // the caller.
                return if (result !== CoroutineState.COROUTINE_SUSPENDED) Unit else result
            }
            else -> {
                // Reuse the frame when it is being resumed, otherwise start a new one
                val frame: EmitContinuation =
                    if (continuation is EmitContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                        // Clearing the sign bit consumes the resume flag, so a later call that
                        // passes this frame without the flag gets a new frame.
                        continuation.label -= Int.MIN_VALUE
                        continuation
                    } else {
                        EmitContinuation(this, continuation)
                    }
                val pending = frame.result
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (frame.label) {
                    0 -> {
                        MediaCache.throwOnFailure(pending)
                        val item = if (value == null) DataBinderMapperBase.nullValue else value
                        // The label is set before emitting so that a resume lands in case 1, which
                        // only rethrows a failure and then returns Unit.
                        frame.label = 1
                        if ((bindings as SuspendFlowHolder).collector.emit(frame, item) === suspended) {
                            return suspended
                        }
                    }
                    1 -> MediaCache.throwOnFailure(pending)
                    else -> {
                        // Any label other than 0 or 1 means the frame was resumed without being
                        // started.
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
