package unnamed

import kotlin.coroutines.Continuation

/** A step of SyncViewModel's run; returns its result, or COROUTINE_SUSPENDED while it runs (the compiled call form). */
fun interface SyncStep {
    fun run(continuation: Continuation<Any?>): Any?
}
