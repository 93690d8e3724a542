package unnamed

import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run on [owner]: kind 0 loads, any other kind updates and logs a failure.
 */
class SuspendActionLambda2(
    val kind: Int,
    val owner: WebViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only kind 0 loads; every other kind runs the updater instead.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                owner.loader.load()
            }

            else -> {
                val result = owner.updater.update()
                // A failed update is logged, not rethrown, so the coroutine still completes
                // normally.
                result.exceptionOrNull()?.let { TvingLog.e(it.stringPrintStackTrace) }
            }
        }
    }
}
