// The VOD detail screen's download requests, run on its view model's download manager.
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow

/** The download manager that the view model's downloads run on. */
private val VodPlayerViewModel.downloads: DownloadManagerImpl get() = dispatcherScope as DownloadManagerImpl

/** The media a request is for: the summary's, or (with no download yet) the selected episode. */
private fun VodPlayerViewModel.mediaCodeOf(summary: DownloadSummary?): String =
    summary?.mediaCode ?: episodeCodeState.value ?: throw IllegalStateException("No content selected")

/** Runs one download-manager request to its end; answers its last value, or the error it failed with. */
private suspend fun runRequest(request: () -> Flow<*>): Resource = try {
    var last: Any? = null
    request().collect { last = it }
    ResourceSuccess(last)
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    ResourceError(e)
}

/** Starts, or resumes, the download of the content. */
suspend fun VodPlayerViewModel.requestDownload(action: BaseDimensions, summary: DownloadSummary?): Resource =
    runRequest { downloads.start(mediaCodeOf(summary)) }

/** Retries a failed download (its license and files renewed), or deletes the download. */
suspend fun VodPlayerViewModel.retryDownload(action: BaseDimensions, summary: DownloadSummary?): Resource =
    runRequest {
        if (action == DownloadRetryAction) downloads.renew(mediaCodeOf(summary)) else downloads.remove(mediaCodeOf(summary))
    }

/** Cancels a waiting or running download, removing what it has stored. */
suspend fun VodPlayerViewModel.cancelDownload(action: BaseDimensions, summary: DownloadSummary?): Resource =
    runRequest { downloads.remove(mediaCodeOf(summary)) }

/** Checks that the downloaded content may still be played (its download info and license). */
suspend fun VodPlayerViewModel.requestPlayback(summary: DownloadSummary?): Resource =
    runRequest { downloads.check(mediaCodeOf(summary)) }
