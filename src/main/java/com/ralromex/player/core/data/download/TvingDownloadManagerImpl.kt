/*
 * Coordinates offline downloads on a shared coroutine scope. Construction starts collectors for
 * two flows, and initialize then sets up the manager, attaches listeners and refreshes downloads
 * in that order, while requestSync runs a sync in the background. Preparing a DownloadHelper is
 * turned into a suspending call that returns a Resource, and helpers are released asynchronously
 * on the scope. DRM session events are logged only, and storeImages saves images for several media
 * items in parallel.
 */
package com.ralromex.player.core.data.download

import android.net.Uri
import androidx.media3.exoplayer.offline.DownloadHelper
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.ralromex.logger.TvingLog
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import unnamed.KeyRequestInfo
import androidx.media3.exoplayer.source.MediaSource
import unnamed.Resource

internal class TvingDownloadManagerImpl {

    init {
        // Each collector needs its own launch because collect suspends until its flow completes,
        // so a single coroutine would never reach the second collect.
        scope.launch {
            useOnlyWifiFlow.collect(::onUseOnlyWifiCollected)
        }
        scope.launch {
            downloadCompleteLogFlow.collect(::onDownloadCompleteLogCollected)
        }
    }

    /**
     * Every callback here only writes a log line; none of them changes state or rethrows, so DRM
     * errors surface here only as error-level logs.
     */
    private val drmSessionEventListener = object : DrmSessionEventListener {
        override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, state: Int) {
            TvingLog.d(
                "TvingDownloadManager",
                "onDrmSessionAcquired() called with: windowIndex = $windowIndex, mediaPeriodId = $mediaPeriodId, state = $state"
            )
        }

        override fun onDrmKeysLoaded(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            keyRequestInfo: KeyRequestInfo
        ) {
            super.onDrmKeysLoaded(windowIndex, mediaPeriodId, keyRequestInfo)
            TvingLog.d(
                "TvingDownloadManager",
                "onDrmKeysLoaded() called with: windowIndex = $windowIndex, mediaPeriodId = $mediaPeriodId, keyRequestInfo = $keyRequestInfo"
            )
        }

        override fun onDrmSessionManagerError(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            error: Exception
        ) {
            TvingLog.e(
                "TvingDownloadManager",
                "onDrmSessionManagerError() called with: windowIndex = $windowIndex, mediaPeriodId = $mediaPeriodId, error = $error"
            )
        }

        override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
            TvingLog.d(
                "TvingDownloadManager",
                "onDrmKeysRestored() called with: windowIndex = $windowIndex, mediaPeriodId = $mediaPeriodId"
            )
        }

        override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
            super.onDrmKeysRemoved(windowIndex, mediaPeriodId)
            TvingLog.d(
                "TvingDownloadManager",
                "onDrmKeysRemoved() called with: windowIndex = $windowIndex, mediaPeriodId = $mediaPeriodId"
            )
        }

        override fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
            TvingLog.d(
                "TvingDownloadManager",
                "onDrmSessionReleased() called with: windowIndex = $windowIndex, mediaPeriodId = $mediaPeriodId"
            )
        }
    }

    fun initialize() {
        scope.launch {
            // The three steps inside run one after another in this child coroutine, so listeners
            // are attached only after setup and the refresh comes last.
            launch {
                setUpDownloadManager()
                setUpListeners()
                refreshDownloads()
            }
        }
    }

    fun requestSync() {
        scope.launch {
            launch {
                syncDownloads()
            }
        }
    }

    /**
     * Suspends until the helper reports back. Success resumes with Success(Unit), and an
     * IOException resumes with Error(e) rather than being thrown, so callers must check the
     * returned Resource instead of catching.
     */
    private suspend fun prepareHelper(helper: DownloadHelper): Resource<Unit> =
        suspendCancellableCoroutine { continuation ->
            helper.prepare(object : DownloadHelper.Callback {
                override fun onPrepared(helper: DownloadHelper, tracksInfoAvailable: Boolean) {
                    TvingLog.d(
                        "TvingDownloadManager",
                        "onPrepared() called with: helper = $helper, tracksInfoAvailable = $tracksInfoAvailable"
                    )
                    continuation.resume(Resource.Success(Unit))
                }

                override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                    TvingLog.e(
                        "TvingDownloadManager",
                        "onPrepareError() called with: helper = $helper, e = $e"
                    )
                    continuation.resume(Resource.Error(e))
                }
            })
        }

    /**
     * The release happens later on the scope, so the helper must not be used once this call
     * returns.
     */
    private fun releaseHelper(helper: DownloadHelper) {
        scope.launch {
            helper.release()
        }
    }

    /**
     * Behaves like releaseHelper except that the release runs inside a nested child launch; it is
     * still asynchronous.
     */
    private fun disposeHelper(helper: DownloadHelper) {
        scope.launch {
            launch {
                helper.release()
            }
        }
    }

    /**
     * Skips images with mediaId <= 0, a blank URL or a URL without path segments, and stores the rest at the same time. For
     * example, with 3 images where one has mediaId 0, 2 stores run. If any store throws,
     * coroutineScope cancels the others and the error reaches the caller.
     */
    suspend fun storeImages(images: Array<ImageInfo>) = coroutineScope {
        TvingLog.d(
            "TvingDownloadManager",
            "storeImages() called with: images = ${images.contentToString()}"
        )
        // The sequence is lazy, but toList starts every async before awaitAll, so all stores run
        // at the same time.
        images.asSequence()
            .filter { it.mediaId > 0L && it.url.isNotBlank() }
            .mapNotNull { image ->
                val uri = Uri.parse(image.url)
                // A URL without path segments gives no file name, so that image is skipped
                val fileName = uri.lastPathSegment ?: return@mapNotNull null
                // For a URL with the path /img/poster.jpg, the file is poster.jpg inside that
                // media's directory, so two images of one media with the same last segment map to
                // the same file.
                val file = File(getImageDirectory(image.mediaId), fileName)
                // Each async is a child of coroutineScope; awaitAll returns the results in the
                // order of the images that passed the filters.
                async { storeImage(image, file) }
            }
            .toList()
            .awaitAll()
    }
}
