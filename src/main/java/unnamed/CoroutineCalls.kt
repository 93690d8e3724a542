// coreC: the coroutine and resource helpers the compiled state machines call with their own continuation.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

object CoroutineIntrinsics {
    @JvmStatic fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun invokeWithReceiver(block: Any?, receiver: Any?, completion: Continuation<*>): Any? =
        (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion as Continuation<Any?>)
}

@Suppress("UNCHECKED_CAST")
object CoroutineCalls {
    @JvmStatic fun runInContext(context: CoroutineContext, block: Any, completion: Continuation<*>): Any? {
        val call: suspend () -> Any? = { withContext(context, block as suspend CoroutineScope.() -> Any?) }
        return call.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }

    @JvmStatic fun collectFlow(flow: Flow<*>, collector: FlowCollector<*>, completion: Continuation<*>): Any? {
        val call: suspend () -> Unit = { (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>) }
        return call.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}

object Closing {
    @JvmStatic fun closeFinally(resource: AutoCloseable?, cause: Throwable?) {
        when {
            resource == null -> Unit
            cause == null -> resource.close()
            else -> try {
                resource.close()
            } catch (closeError: Throwable) {
                cause.addSuppressed(closeError)
            }
        }
    }
}

object DataErrors {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
