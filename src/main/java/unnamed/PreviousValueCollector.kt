package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Folds each upstream value into the shared previous value and passes the result downstream. */
class PreviousValueCollector(
    private val previous: Ref.ObjectRef<Any?>,
    private val block: FlowSuspendLambda,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        previous.element = block(previous.element, value)
        downstream.emit(previous.element)
    }
}
