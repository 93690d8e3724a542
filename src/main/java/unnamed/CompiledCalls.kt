package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Suspend calls in the compiled form: started with the caller's continuation, answering COROUTINE_SUSPENDED while they wait. */
@Suppress("UNCHECKED_CAST")
object CompiledCalls {
    /** Runs [block], resuming [continuation] with its result. */
    @JvmStatic
    fun run(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** The predicate that accepts a true value. */
    @JvmField
    val isTrue: suspend (Any?) -> Boolean = { it == true }
}
