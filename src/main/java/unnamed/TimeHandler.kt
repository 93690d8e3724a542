package unnamed

import kotlin.coroutines.Continuation

/** Handles a time value in the compiled form: it resumes [continuation], or returns its result when it does not suspend. */
fun interface TimeHandler {
    fun handle(value: Long, continuation: Continuation<*>): Any?
}
