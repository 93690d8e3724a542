/*
 * While the scope is active and an ad is showing, polls every 100 ms. Each pass writes into the ad
 * title state the click URL of the ad item found for the current position, or an empty string when
 * there is none.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.milliseconds

class StatusPollLoop(
    private val viewModel: TvingExoPlayer,
    private val items: List<AdItem>,
) {
    suspend fun poll(scope: CoroutineScope) {
        try {
            while (scope.isActive) {
                val adStatus = viewModel.adStatusState.value ?: break
                if (adStatus.isShowing != true) break
                val time = viewModel.positionState.value
                val newLink = findAdItem(time, items)?.clickUrl.orEmpty()
                viewModel.adTitleState.update { newLink }
                delay(100.milliseconds)
            }
        } finally {
            // Runs on break and on cancellation alike, so no stale link outlives the ad.
            viewModel.adTitleState.update { "" }
        }
    }
}
