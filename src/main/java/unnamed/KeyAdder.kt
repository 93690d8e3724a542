package unnamed

import kotlin.coroutines.Continuation

/** Adds the entry [key]; returns its result, or COROUTINE_SUSPENDED while it runs (the compiled call form). */
fun interface KeyAdder {
    fun add(key: String, continuation: Continuation<Any?>): Any?
}
