package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The download's error guide (EpisodeDetailFragment, kind 22): the download error dialog for the summary's content. */
class ErrorGuideBlock(
    private val fragment: EpisodeDetailFragment,
    private val summary: DownloadSummary,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val listener = fragment.viewModel.dispatcherScope as DownloadManagerImpl
        fragment.vodNavigator.showDownloadError(
            fragment,
            IllegalStateException("Download failed: ${summary.mediaCode} (${summary.state})"),
            summary.mediaCode,
            listener,
            fragment.eventCollector,
            null,
        )
    }
}
