package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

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
