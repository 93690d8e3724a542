/*
 * The context can be fixed when the object is built instead of being taken from the calling
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** A suspend function's state machine: each resume runs invokeSuspend, then resumes the caller unless it suspended again. */
abstract class ContinuationBase(
    @JvmField val completion: Continuation<Any?>?,
    private val ownContext: CoroutineContext?,
) : Continuation<Any?> {
    /**
     * This constructor leaves ownContext null, so completion must then be non-null.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, null)

    /**
     * With both null, the !! throws.
     */
    override val context: CoroutineContext
        get() = ownContext ?: completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.getOrThrow())
            // Returning here leaves the caller to be resumed later. A thrown failure is forwarded
            // instead.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion?.resumeWith(outcome)
    }
}
