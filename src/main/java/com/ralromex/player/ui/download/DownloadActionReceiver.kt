/*
 * Handles download actions sent as broadcasts from notifications. Pause runs directly, while
 * resume and remove for the intent's media code run on a background coroutine scope. Failure
 * notifications are cleared when the intent marks the download as failed.
 */
package com.ralromex.player.ui.download

import android.content.Context
import android.content.Intent
import bw.TaskRunner
import dagger.hilt.android.AndroidEntryPoint
import eq.DownloadManager
import eq.NotificationManager
import fq.Logger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DownloadActionReceiver : Hilt_DownloadActionReceiver() {

    @Inject
    lateinit var downloadManager: DownloadManager
    @Inject
    lateinit var notificationManager: NotificationManager
    /**
     * SupervisorJob keeps one failed resume or remove from cancelling the others launched from
     * this receiver.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects the fields here, so this call must come before they are
        // used.
        super.onReceive(context, intent)
        Logger.log("DownloadActionReceiver", "onReceive() called with: context = $context, intent = $intent")
        val mediaCode = intent.getStringExtra("extra_media_code")
        val isFailed = intent.getBooleanExtra("extra_is_failed", false)
        when (intent.action) {
            "com.ralromex.player.ui.ACTION_DOWNLOAD_PAUSE" -> downloadManager.pause()
            "com.ralromex.player.ui.ACTION_DOWNLOAD_RESUME" -> {
                mediaCode?.let {
                    scope.launch {
                        TaskRunner.run(downloadManager.resume(mediaCode))
                    }
                }
                // Runs right away without waiting for the launched resume, and it also runs when
                // the media code is null.
                if (isFailed) notificationManager.clearFailed()
            }

            "com.ralromex.player.ui.ACTION_DOWNLOAD_REMOVE" -> {
                mediaCode?.let {
                    scope.launch {
                        TaskRunner.run(downloadManager.remove(mediaCode))
                    }
                }
                if (isFailed) notificationManager.clearFailed()
            }
        }
    }

    companion object
}
