package unnamed

import kotlin.coroutines.Continuation

/** A suspending loader of the page at an index (ContinuationHolder resumes its load). */
fun interface IndexedLoader {
    fun load(index: Int, continuation: Continuation<Any?>): Any?
}
