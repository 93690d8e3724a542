package unnamed

import com.ralromex.logger.TvingLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * A download action of the floating movie screen (FloatingWebFragment.handleAction), run on the
 * download manager as VodDetailFragment runs its own: [kind] 0 starts (or resumes) the download,
 * 1 removes it (cancel and remove), 2 renews its licence, 3 plays the downloaded copy. The content is the summary's, or the movie
 * the screen shows when the action came without one. A failure shows the download error; a started
 * download asks for its quality, as on the VOD detail.
 */
class WebFragmentActionJob(
    private val fragment: FloatingWebFragment,
    private val summary: DownloadSummary?,
    private val action: BaseDimensions,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.purchaseViewModel
        val code = summary?.mediaCode
            ?: (viewModel.uiState.value as? MovieUiState)?.data?.id?.ifEmpty { null }
            ?: return
        val manager = viewModel.downloadManagerListener as DownloadManagerImpl
        try {
            when (kind) {
                0 -> manager.start(code).collect {}
                1 -> manager.remove(code).collect {}
                3 -> {
                    fragment.activity?.let { fragment.movieNavigator.playDownloadedContent(it, code) }
                    return
                }
                else -> manager.renew(code).collect {}
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            fragment.movieNavigator.showDownloadError(
                fragment, e, code, viewModel.downloadManagerListener, fragment.eventCollector, null
            )
            return
        }
        // The quality notice follows only a fresh start; resume, remove and renew never open it.
        if (kind == 0 && action == DownloadStartAction) {
            val quality = fragment.getInitialDownloadQualityUseCase.execute().getOrElse {
                TvingLog.e(it)
                null
            }
            quality?.let { fragment.movieNavigator.showDownloadQualityDialog(fragment, it) }
        }
    }
}
