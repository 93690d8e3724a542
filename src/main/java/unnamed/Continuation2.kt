package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Mirrors the standard Continuation shape: resumeWith delivers either a value or a failure, and
 * context is the coroutine context to resume in.
 */
interface Continuation2<in T> : kotlin.coroutines.Continuation<T> {
    override fun resumeWith(result: Result<T>)
    override val context: CoroutineContext
}
