// kotlinx.coroutines' delay under the name the compiled coroutines use.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration

object Delays {
    suspend fun delay(duration: Duration) = kotlinx.coroutines.delay(duration)
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /**
     * The compiled state machines' form, which passes its own continuation: the delay resumes
     * that continuation, and COROUTINE_SUSPENDED is returned while it waits.
     */
    @JvmName("delayWithContinuation")
    @Suppress("UNCHECKED_CAST")
    fun delay(timeMillis: Long, continuation: Continuation<*>): Any? =
        (suspend { kotlinx.coroutines.delay(timeMillis) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
