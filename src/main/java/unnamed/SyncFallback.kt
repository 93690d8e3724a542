package unnamed

import kotlin.coroutines.Continuation

/** What SyncViewModel runs when its task failed; returns COROUTINE_SUSPENDED while it runs. */
fun interface SyncFallback {
    fun recover(continuation: Continuation<Any?>): Any?
}
