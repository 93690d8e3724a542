package unnamed

import kotlin.coroutines.Continuation

/** The step that hands each progress update to its observer (kind 2). */
class FlowStepLambda(val kind: Int, completion: Continuation<Any?>?, val observer: ProgressObserver) : SuspendStepLambda(completion) {
    override fun copy(completion: Continuation<Any?>): SuspendStepLambda = FlowStepLambda(kind, completion, observer)
    override suspend fun run(argument: Any?): Any? {
        observer.onUpdate(argument)
        return Unit
    }
}
