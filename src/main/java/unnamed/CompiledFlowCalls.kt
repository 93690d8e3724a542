package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/** Coroutine library calls in the form the compiled bodies make them: with their own continuation, answering COROUTINE_SUSPENDED while they wait. */
@Suppress("UNCHECKED_CAST")
object CompiledFlowCalls {
    /** Suspends until [scope]'s channel is closed, then runs [onClose] (kotlinx awaitClose). */
    @JvmStatic
    fun awaitClose(scope: ProducerScope<*>, onClose: () -> Any?, continuation: Continuation<*>): Any? =
        (suspend { scope.awaitClose { onClose() } }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** Runs [block] each time [owner] reaches [state], cancelling it when it falls below (lifecycle repeatOnLifecycle). */
    @JvmStatic
    fun repeatOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: Any, continuation: Continuation<*>): Any? =
        (suspend { owner.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** The first value of [flow] that [predicate] (a suspend (value) -> Boolean) accepts; fails if the flow ends without one (kotlinx first). */
    @JvmStatic
    fun first(flow: Flow<*>, predicate: Any, continuation: Continuation<*>): Any? =
        (suspend { (flow as Flow<Any?>).first(predicate as suspend (Any?) -> Boolean) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
