// coroutines' Flow calls in the form the compiled state machines make them: with their own continuation.
@file:JvmName("FlowContinuationCalls")
@file:Suppress("UNCHECKED_CAST")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits [value]; the caller is resumed through [continuation], and COROUTINE_SUSPENDED is returned while it waits. */
@JvmName("emitWithContinuation")
fun FlowCollector<Nothing>.emit(value: Any?, continuation: Continuation<*>): Any? =
    (suspend { (this as FlowCollector<Any?>).emit(value) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** Collects this flow into [collector], resuming [continuation] when the flow completes. */
@JvmName("collectWithContinuation")
fun Flow<*>.collect(collector: FlowCollector<Nothing>, continuation: Continuation<*>): Any? =
    (suspend { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
