package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * An episode detail's download control action, run on the VOD view model's download requests as
 * VodDetailFragment.handleAction runs the download menu's: kind 0 a failed download's retry (or,
 * for a reset, its removal, as the menu's delete), kind 1 a waiting download's pause or cancel,
 * kind 2 its start. The outcome goes to EpisodeDetailFragment.handleEvent, which reports an error
 * or, after a retry, offers the download quality.
 */
class DownloadActionBlock(
    private val fragment: EpisodeDetailFragment,
    private val summary: DownloadSummary,
    private val event: DownloadUiEvent,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val result: DownloadWatchLogResource = when (kind) {
            0 -> viewModel.retryDownload(
                if (event == DownloadErrorRetry) DownloadRetryAction else DownloadMenuDeleteAction.DELETE,
                summary,
            )
            1 -> if (event == DownloadWaitPause) {
                // A pause is the download manager's own, as the menu's PAUSE; it cannot fail.
                (viewModel.dispatcherScope as DownloadManagerImpl).pause()
                ResourceSuccess(Unit)
            } else {
                viewModel.cancelDownload(CancelAction.CANCEL, summary)
            }
            else -> viewModel.requestDownload(DownloadStartAction, summary)
        }
        EpisodeDetailFragment.handleEvent(fragment, event, result, summary.mediaCode)
    }
}
