package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The coroutine and resource helpers the compiled state machines call with their own continuation.

object CoroutineIntrinsics {
    @JvmStatic fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun invokeWithReceiver(block: Any?, receiver: Any?, completion: Continuation<*>): Any? =
        (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion as Continuation<Any?>)
}
