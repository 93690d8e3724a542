/*
 * Lets callers without a suspend context, such as Java code, start a suspend call with a
 * continuation they supply. Each helper wraps the work in a suspend lambda and starts it on the
 * current thread without dispatching, returning either the finished result or the suspension
 * marker.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
object CoroutineCalls {
    @JvmStatic fun runInContext(context: CoroutineContext, block: Any, completion: Continuation<*>): Any? {
        val call: suspend () -> Any? = { withContext(context, block as suspend CoroutineScope.() -> Any?) }
        // When withContext suspends, this returns COROUTINE_SUSPENDED and completion later
        // receives the result.
        return call.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }

    @JvmStatic fun collectFlow(flow: Flow<*>, collector: FlowCollector<*>, completion: Continuation<*>): Any? {
        val call: suspend () -> Unit = { (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>) }
        return call.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
