package unnamed

import kotlin.coroutines.Continuation

/** Reloads the detail; the result is a value or a ResultFailure (SuspendTaskLambda3, kind 14). */
fun interface DetailRefresher {
    fun refresh(continuation: Continuation<Any?>): Any?
}
