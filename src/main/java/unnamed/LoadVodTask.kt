package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the VOD [mediaCode] of [broadcastCode] (kind 1): the band is busy ([WatchListViewModel.isProcessing])
 * until the screen has been told to play it.
 */
class LoadVodTask(
    private val viewModel: WatchListViewModel,
    private val mediaCode: String,
    private val broadcastCode: String,
    private val completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isProcessing.value = true
        try {
            viewModel.sendEvent(WatchListViewModel.PlayVod(mediaCode, broadcastCode))
        } finally {
            viewModel.isProcessing.value = false
        }
    }
}
