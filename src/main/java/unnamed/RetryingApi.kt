package unnamed

import kotlin.coroutines.Continuation

/** A request in the form the compiled case calls it, with its own continuation. */
fun interface RetryingApi {
    fun fetch(continuation: Continuation<Any?>): Any?
}
