package unnamed

import com.ralromex.logger.TvingLog
import kotlinx.coroutines.CoroutineScope

// What WebActionHandler kind 22 launches for an overlay screen: the overlay view model's collectors
// (OverlayStateCollector) and the overlay view that follows its state (OverlayViewCollector).

/**
 * Collects the overlay view model's [OverlayViewModel.state] for the screen's collector of index
 * [kind] (0 to 5, launched side by side by WebActionHandler kind 22): each one reports the overlay
 * state it sees.
 */
class OverlayStateCollector(
    private val viewModel: OverlayViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.collect { state ->
            TvingLog.d("overlay collector $kind: state = $state")
        }
    }
}
