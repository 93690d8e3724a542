/*
 * Runs as a coroutine body: it records its Job on the manager, fetches the clips for the current
 * game code and publishes them to highlightClips.
 */
package unnamed

import com.ralromex.logger.TvingLog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Loads the highlight clips of the game on screen again; the refresh is the manager's job while it runs. */
class SportsRefreshLambda(
    private val viewModel: PlayerDetailViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = viewModel.sportsUpdateManager
        manager.job = scope.coroutineContext[Job]
        val code = viewModel.gameCode.value ?: return
        try {
            manager.highlightClips.value = viewModel.sportsRepository.getHighlightClips(code)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation still propagates instead of being logged as a failure.
            throw e
        } catch (e: Exception) {
            TvingLog.e(e)
        } finally {
            // Clears the job only if a newer refresh has not already replaced it.
            if (manager.job === scope.coroutineContext[Job]) manager.job = null
        }
    }
}
