package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

/*
 * The types SuspendLambdaDispatch's cases cast their target to, with only the members those cases
 * read: the delayed close of a shared resource (case 3), a request that logs its failure (case 6)
 * and a delayed flush (case 24).
 */

/** Counts the users of a shared resource. */
interface UsageCounter {
    val activeCount: Int
}

/** A shared resource closed a while after its last user left: [closeJob] is the pending close. */
interface DelayedCleanup {
    val owner: UsageCounter
    var closeJob: Any?
}

/** A request in the form the compiled case calls it, with its own continuation. */
fun interface RetryingApi {
    fun fetch(continuation: Continuation<Any?>): Any?
}

/** A request whose failure is only logged (case 6). */
interface RetryingRequest {
    val api: RetryingApi
}

/** How long a flush waits. */
interface RefreshConfig {
    val delayMillis: Long
}

/** Flushes once after a delay; [inProgress] keeps a second run from starting (case 24). */
interface RefreshScheduler {
    val inProgress: AtomicBoolean
    val config: RefreshConfig

    fun flush(continuation: Continuation<Any?>): Any?
}
