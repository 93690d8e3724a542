package unnamed

import com.ralromex.logger.TvingLog
import com.ralromex.sports.common.model.SportsPlayInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/** The sports updates of the player detail screen (PlayerAdCollector kind 0). */
sealed interface SportsEvent

/** The sports data is to be loaded again. */
data object SportsRefreshRequested : SportsEvent

/** New sports data arrived. */
data class SportsDataChanged(val data: Any?) : SportsEvent

/** The sports game's play info changed. */
data class SportsPlayInfoChanged(val playInfo: SportsPlayInfo?) : SportsEvent

/** The player detail screen's sports data: the running refresh, the game's highlight clips, the latest data and play info. */
class SportsUpdateManager {
    var job: Job? = null
    val highlightClips = MutableStateFlow<HighlightClipInfo?>(null)
    val data = MutableStateFlow<Any?>(null)
    val playInfo = MutableStateFlow<SportsPlayInfo?>(null)
}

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
            throw e
        } catch (e: Exception) {
            TvingLog.e(e)
        } finally {
            if (manager.job === scope.coroutineContext[Job]) manager.job = null
        }
    }
}

/** Stores new sports data (PlayerAdCollector kind 0, on SportsDataChanged). */
class PairSuspendLambda(
    private val viewModel: PlayerDetailViewModel,
    private val data: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sportsUpdateManager.data.value = data
    }
}

/** Stores the game's new play info (PlayerAdCollector kind 0, on SportsPlayInfoChanged). */
class PlayInfoUpdateLambda(
    private val viewModel: PlayerDetailViewModel,
    private val playInfo: SportsPlayInfo?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sportsUpdateManager.playInfo.value = playInfo
    }
}
