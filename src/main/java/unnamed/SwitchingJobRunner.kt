/*
 * Runs a job on a dispatcher while parking the caller in a cancellable continuation held in a
 * shared atomic reference. Each new `runJob` swaps itself in and cancels the previous waiter, so
 * at most one caller waits per reference. The class also acts as a coroutine context element.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SwitchingJobRunner(
    @JvmField val jobRef: AtomicReference<CancellableContinuation<*>?>,
    @JvmField val dispatcher: ExclusionType,
) : DispatchContextElement {
    // Suspends until cancelled; a newer call cancels the one still waiting.
    suspend fun runJob(job: Function2<*, *, *>): Nothing = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation(SwitchLambda(dispatcher, 6))
        // `getAndSet` is atomic, so of two concurrent callers only the later swap stays stored and
        // the earlier continuation is cancelled.
        jobRef.getAndSet(continuation)?.cancel(null)
        (dispatcher as BlockDispatcher).dispatch(job)
    }

    /**
     * Folds over itself as the single element.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super.minusKey(key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }
}
