package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/** A running job that a runner keeps in its slot. */
typealias ActiveJob = Job

/**
 * Runs [block] one job at a time (SuspendTaskLambda5 kind 3): [currentJob] holds the running job,
 * and each new job first stops the one it replaced.
 */
class SerialJobRunner(val block: suspend CoroutineScope.() -> Unit) {
    val currentJob: AtomicReference<Job?> = AtomicReference(null)
}

/**
 * The job that a [SerialJobRunner] launches: cancels [previous] and waits for it to end, then runs
 * the runner's block. [kind] is the lambda number it was built with.
 */
class ChainedTaskLambda(
    private val previous: Job?,
    private val runner: SerialJobRunner,
    private val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previous?.cancelAndJoin()
        runner.block(scope)
    }
}

/** An episode item that carries its position in the list (SuspendTaskLambda5 kind 6 compares two of them). */
interface IndexedEpisodeItem {
    val index: Int
}
