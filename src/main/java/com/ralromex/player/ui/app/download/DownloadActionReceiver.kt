/*
 * Handles the action buttons of download notifications. goAsync moves each broadcast onto a
 * background coroutine. The action is mapped to one call on the download manager or notifier, and
 * the pending result is finished afterwards. The extras carry the media code and whether the
 * tapped notification was the failed one.
 */
package com.ralromex.player.ui.app.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralromex.logger.TvingLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.DownloadManagerListener
import unnamed.isCompleted
import unnamed.isExpired
import unnamed.obtainKeys
import unnamed.DownloadNotifier

@AndroidEntryPoint(BroadcastReceiver::class)
internal class DownloadActionReceiver : Hilt_DownloadActionReceiver() {

    @Inject
    lateinit var downloadNotifier: DownloadNotifier

    @Inject
    lateinit var downloadManager: DownloadManagerListener

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects the fields inside onReceive, so this call must come before
        // the injected fields are used.
        super.onReceive(context, intent)
        TvingLog.d(TAG) { "onReceive() called with: context = $context, intent = $intent" }

        // goAsync lets onReceive return while the coroutine keeps working. The pending result has
        // to be finished once, which the finally block below does.
        val pendingResult = goAsync()
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.Default + job)
        val mediaCode = intent.getStringExtra(EXTRA_MEDIA_CODE)
        val isFailed = intent.getBooleanExtra(EXTRA_IS_FAILED, false)

        scope.launch {
            try {
                // An action that matches no branch does nothing, and the broadcast is still
                // finished.
                when (intent.action) {
                    DownloadNotifier.ACTION_PAUSE_DOWNLOAD -> {
                        downloadManager.requestPauseForegroundDownloads()
                    }

                    DownloadNotifier.ACTION_RESUME_DOWNLOAD -> {
                        downloadManager.requestResumeForegroundDownloads()
                    }

                    DownloadNotifier.ACTION_CANCEL_DOWNLOAD -> {
                        downloadManager.requestCancelForegroundDownloads(true)
                    }

                    DownloadNotifier.ACTION_DELETE_DOWNLOAD -> {
                        // Only a current download that is not yet completed is removed. If there
                        // is no download, or it has completed, nothing happens. A missing media
                        // code is passed as an empty string.
                        downloadManager.getDownload()?.takeIf { !it.isCompleted }?.let { current ->
                            downloadManager.remove(
                                downloadCode = mediaCode.orEmpty(),
                                mediaType = current.mediaType,
                                obtainKeys = current.obtainKeys,
                                isExpired = current.isExpired,
                            )
                        }
                    }

                    DownloadNotifier.ACTION_OPEN_DOWNLOAD -> {
                        downloadNotifier.requestCancelNotification(getNotificationId(mediaCode.orEmpty(), isFailed))
                    }
                }
            } finally {
                // This runs even if an action throws, so the job ends and the broadcast is
                // released in every path through the block.
                job.cancel()
                pendingResult.finish()
            }
        }
    }

    companion object {
        private const val TAG = "DownloadActionReceiver"

        const val EXTRA_MEDIA_CODE = "extra_media_code"
        const val EXTRA_IS_FAILED = "extra_is_failed"

        /** The notification that the open action clears: the notifier posts one failed and one completed notification for all media. */
        fun getNotificationId(mediaCode: String, isFailed: Boolean): Int = if (isFailed) 1000002 else 1000001
    }
}
