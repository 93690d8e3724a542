package unnamed

import kotlin.coroutines.Continuation

/** Removes the entry [key]; returns its result, or COROUTINE_SUSPENDED while it runs (the compiled call form). */
fun interface KeyRemover {
    fun remove(key: String, continuation: Continuation<Any?>): Any?
}
