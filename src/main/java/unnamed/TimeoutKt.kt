/*
 * Runs a suspending block under a time limit: a TimeoutJob wraps the caller's continuation, a
 * timeout is scheduled against that job, and the block is then started in it. withTimeout lets
 * expiry escape as CoroutineTimeoutException, while withTimeoutOrNull turns its own expiry into
 * null.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private fun <T> runTimeoutScope(
    job: TimeoutJob,
    block: Function2<
        Any?,
        Continuation<T>,
        Any?
        >,
): Any? {
    val handle = resolveDelay(job.continuation.context).scheduleTimeout(job.timeMillis, job, job.context)
    registerCompletionHandler(job, DisposeOnCompletionHandler(handle))
    // Started only after the timeout is scheduled and the completion handler registered.
    return startUndispatchedOrReturn(job, false, job, block)
}

suspend fun <T> withTimeout(
    length: Long,
    block: Function2<
        Any?,
        Continuation<T>,
        Any?
        >,
): T {
    // Non-positive lengths throw at once, before a job is made or the block runs.
    if (length <= 0L) throw CoroutineTimeoutException("Timed out immediately", null)
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        runTimeoutScope(TimeoutJob(length, uCont), block)
    }
}

suspend fun <T> withTimeoutOrNull(
    length: Long,
    block: Function2<
        Any?,
        Continuation<T>,
        Any?
        >,
): T? {
    if (length <= 0L) return null
    var job: TimeoutJob? = null
    return try {
        suspendCoroutineUninterceptedOrReturn<T?> { uCont ->
            val timeoutJob = TimeoutJob(length, uCont)
            // Recorded so the catch can compare the exception's coroutine with this call's job.
            job = timeoutJob
            runTimeoutScope(timeoutJob, block)
        }
    } catch (e: CoroutineTimeoutException) {
        // Only this call's own timeout yields null; any other timeout is rethrown
        if (e.coroutine === job) {
            null
        } else {
            throw e
        }
    }
}
