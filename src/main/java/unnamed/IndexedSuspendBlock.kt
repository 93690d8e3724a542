package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs the task's handling of one event (kind 14). */
class IndexedSuspendBlock(
    private val event: Event,
    private val args: TaskArgs,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        args.onEvent(event)
    }
}
