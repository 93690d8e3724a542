/*
 * Collector whose kind picks the stream it serves for a player detail view model. Kind 0 reacts to
 * sports events by launching coroutines in the view model scope. Kind 1 handles paused-ad load
 * results. Any other kind forwards Unit signals to updateSignal.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PlayerAdCollector(
    val viewModel: PlayerDetailViewModel,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> when (val event = value as SportsEvent) {
                SportsRefreshRequested -> {
                    val manager = viewModel.sportsUpdateManager
                    TvingLog.d("SportsUpdateManager", "called")
                    // The manager's current job is cancelled and cleared before the refresh
                    // coroutine is launched.
                    manager.job?.cancel(null)
                    manager.job = null
                    viewModel.viewModelScope.launch(block = SportsRefreshLambda(viewModel, null, 0))
                }

                is SportsDataChanged -> {
                    viewModel.viewModelScope.launch(block = PairSuspendLambda(viewModel, event.data, null, 23))
                }

                is SportsPlayInfoChanged -> {
                    viewModel.viewModelScope.launch(block = PlayInfoUpdateLambda(viewModel, event.playInfo, null))
                }
            }

            1 -> handlePausedAd(value as DownloadWatchLogResource)

            else -> {
                value as Unit
                // trySend does not suspend and its result is ignored, so a signal the channel
                // cannot take is dropped.
                viewModel.updateSignal.trySend(Unit)
            }
        }
    }

    suspend fun handlePausedAd(result: DownloadWatchLogResource) {
        when (result) {
            is ResourceSuccess -> {
                // The ad, possibly null, is emitted before ShowPausedAd is dispatched, so adState
                // already holds it when the event goes out. Errors are only logged and loading
                // results are ignored.
                viewModel.adState.emit(result.data as PausedAd?)
                TvingLog.d("PlayerDetailViewModel", "getPausedAd Success: ${result.data}")
                viewModel.dispatch(PlayerDetailEvent.ShowPausedAd)
            }

            is ResourceError -> {
                TvingLog.d("PlayerDetailViewModel", "getPausedAd error: ${result.throwable?.message}")
            }

            is ResourceLoading -> {}
        }
    }
}
