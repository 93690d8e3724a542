package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

/** Flushes once after a delay; [inProgress] keeps a second run from starting (case 24). */
interface RefreshScheduler {
    val inProgress: AtomicBoolean
    val config: RefreshConfig

    fun flush(continuation: Continuation<Any?>): Any?
}
