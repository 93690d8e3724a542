// kotlinx.coroutines' delay for compiled state machines that pass their continuation by hand.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Delay2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun delay(timeMillis: Long, continuation: Continuation<*>): Any? =
        (suspend { kotlinx.coroutines.delay(timeMillis) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
