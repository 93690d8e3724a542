/*
 * Runs as a foreground service that shows download notifications while downloads need it, and
 * stops itself otherwise. Context.refresh starts it with ACTION_REFRESH, and onStartCommand then
 * calls refresh. refresh either starts a loop that calls updateNotification once a second, or
 * stops the loop and the service. Each tick checks shouldRunOn again, picks a notification from
 * the DownloadManager state and the message stats, and uses foregroundStarted to keep the
 * notification manager's foreground flag in step. The service is also registered as a
 * DownloadManager listener from onCreate to onDestroy, which lets it post completed and failed
 * notices.
 */
package com.ralromex.player.core.data.download

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.ralromex.logger.TvingLog
import unnamed.AppLogging
import unnamed.DownloadMediaRepository
import unnamed.TvingDownloadForegroundNotificationManager
import unnamed.TvingDownloadManager
import unnamed.TvingDownloadNotificationManager
import unnamed.AccountRepository
import unnamed.buildMessageStats
import unnamed.findMatchingRecord
import unnamed.selectStrategy
import unnamed.toDownloadInfo

@AndroidEntryPoint
class TvingDownloadService : Hilt_TvingDownloadService(), DownloadManager.Listener {

    @Inject lateinit var downloadManager: DownloadManager

    @Inject lateinit var tvingDownloadManager: TvingDownloadManager

    @Inject lateinit var downloadDao: DownloadMediaRepository

    @Inject lateinit var userInfoProvider: AccountRepository

    @Inject lateinit var notificationManager: TvingDownloadNotificationManager

    /**
     * At most one loop runs at a time, because startUpdate cancels the old job before it stores a
     * new one.
     */
    private var updateJob: Job? = null

    /**
     * Turns true at the end of the first tick that passes shouldRunOn. It goes back to false when
     * a later tick finds nothing to run for.
     */
    private var foregroundStarted = false

    override fun onBind(intent: Intent): IBinder? {
        AppLogging.logger?.log(TAG, "onBind() called with: intent = $intent", true)
        super.onBind(intent)
        // Binding always returns null, so clients can only start this service, never bind to it.
        return null
    }

    override fun onCreate() {
        super.onCreate()
        AppLogging.logger?.log(TAG, "onCreate() called", true)
        notificationManager.initialize()
        notificationManager.start()
        downloadManager.addListener(this)
        logInfo(
            TAG,
            "Download manager paused: ${
                tvingDownloadManager.pausedStateFlow.value
            }"
        )
    }

    override fun onDestroy() {
        AppLogging.logger?.log(TAG, "onDestroy() called", true)
        downloadManager.removeListener(this)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLogging.logger?.log(
            TAG,
            "onStartCommand() called with: intent = $intent, flags = $flags, startId = $startId",
            true
        )
        super.onStartCommand(intent, flags, startId)
        when (intent?.action) {
            ACTION_REFRESH -> refresh()
        }
        // With START_STICKY the system may recreate the service with a null intent. The when then
        // matches nothing, and no refresh happens.
        return START_STICKY
    }

    /**
     * The system calls this when the foreground service time limit is reached. The loop is stopped
     * first so that no further tick can re-enter the foreground before the timeout notice is shown
     * and the service stops.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        logDebug(TAG, "onTimeout() called with: startId = $startId, fgsType = $fgsType")
        stopUpdate()
        tvingDownloadManager.notifySystemTimeout()
        (notificationManager as TvingDownloadForegroundNotificationManager).showTimeoutNotification()
        stopSelf()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        AppLogging.logger?.log(TAG, "onUnbind() called with: intent = $intent", true)
        return super.onUnbind(intent)
    }

    private fun refresh() {
        logDebug(TAG, "refresh() called")
        if (shouldRunOn()) {
            startUpdate()
        } else {
            stopUpdate()
            stopSelf()
        }
    }

    private fun shouldRunOn(): Boolean {
        logDebug(TAG, "shouldRunOn() called")
        // Before Android 13 (TIRAMISU) there is no runtime notification permission, so the check
        // counts as granted there.
        val hasPermission =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(this, (Manifest.permission.POST_NOTIFICATIONS)) ==
                    PackageManager.PERMISSION_GRANTED

        val downloadHistory = downloadManager.currentDownloads
        // Activity means either a download in the manager that is in STATE_REMOVING, or a
        // progressing media for the current account's userNo. Queued or downloading entries in the
        // manager do not count by themselves. For example, one download being removed and no
        // progressing record still gives true.
        val hasDownloads = downloadHistory.any { it.state == Download.STATE_REMOVING }
                || downloadDao.findProgressingMedia(userInfoProvider.currentAccount().userNo) != null

        AppLogging.logger?.log(TAG, "hasPermission = $hasPermission, isProgressing = $hasDownloads", true)
        return hasPermission && hasDownloads
    }

    private fun startUpdate() {
        logDebug(TAG, "startUpdate() called")
        updateJob?.cancel()
        // lifecycleScope ends the loop when the service is destroyed. The first tick runs right
        // away, and each later tick follows the previous one by one second.
        updateJob = lifecycleScope.launch {
            while (true) {
                updateNotification()
                delay(1_000L)
            }
        }
    }

    private fun stopUpdate() {
        logDebug(TAG, "stopUpdate() called")
        updateJob?.cancel()
        updateJob = null
        // Stopping the loop also cancels the foreground notification, so refresh and onTimeout
        // leave nothing on screen.
        notificationManager.cancelForegroundNotification()
    }

    private fun updateNotification() {
        logDebug(TAG, "updateNotification() called")
        // This branch leaves the foreground and resets the flag, but the loop keeps ticking until
        // stopUpdate runs or the service is destroyed.
        if (!shouldRunOn()) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            foregroundStarted = false

            notificationManager.setForeground(foregroundStarted)
            return
        }

        // On the first tick this passes false. The block at the end then passes true, so the
        // manager sees the change once.
        notificationManager.setForeground(foregroundStarted)

        val downloads = downloadManager.currentDownloads
        val notMetRequirements = downloadManager.notMetRequirements
        logDebug(TAG, "showForegroundNotification() called with: downloads = ${downloads.size}, notMetRequirements = $notMetRequirements")

        val messageStats = buildMessageStats(
            downloadDao,
            userInfoProvider.currentAccount().userNo,
            downloads
        )

        // Null stats mean no media could be described, so only the generic notification is shown.
        if (messageStats == null) {
            notificationManager.showDefaultNotification()
        } else {
            val totalTaskCount = messageStats.totalTaskCount
            val downloadPercentage = messageStats.downloadPercentage
            val removing = messageStats.removing
            val firstMedia = messageStats.firstMedia
            val downloadInfo = firstMedia.toDownloadInfo()

            // The branches are checked in order. First, when downloads are paused and every
            // requirement is met (notMetRequirements is 0), a removal shows the removing notice,
            // and anything else shows progress with the paused flag true. Second, any unmet
            // requirement bit shows the waiting notice, with a strategy from selectStrategy.
            // Otherwise, active downloading shows progress with paused false.
            when {
                downloadManager.downloadsPaused && notMetRequirements == 0 -> {
                    if (removing) {
                        notificationManager.showRemovingNotification(downloadInfo)
                    } else {
                        notificationManager.showProgressNotification(
                            downloadInfo,
                            downloadPercentage,
                            totalTaskCount,
                            true
                        )
                    }
                }

                messageStats.downloading || notMetRequirements != 0 -> {
                    if (notMetRequirements != 0) {
                        notificationManager.showWaitingNotification(
                            downloadInfo,
                            selectStrategy(notMetRequirements)
                        )
                    } else {
                        notificationManager.showProgressNotification(
                            downloadInfo,
                            downloadPercentage,
                            totalTaskCount,
                            false
                        )
                    }
                }

                removing -> {
                    notificationManager.showRemovingNotification(downloadInfo)
                }

                // When no branch matches and the service is already in the foreground, nothing is
                // posted, so the previous notification stays.
                !foregroundStarted -> {
                    notificationManager.showDefaultNotification()
                }
            }
        }

        // This runs only after a tick that passed shouldRunOn. It switches the flag once and
        // leaves later ticks unchanged.
        if (!foregroundStarted) {
            foregroundStarted = true
            notificationManager.setForeground(foregroundStarted)
        }
    }

    override fun onInitialized(downloadManager: DownloadManager) {
        logDebug(TAG, "onInitialized() called with: downloadManager = $downloadManager")
    }

    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        logDebug(TAG, "onDownloadChanged() called with: downloadManager = $downloadManager, download = ${download.request.id}/${download.state}, finalException = $finalException")
        when (download.state) {
            Download.STATE_COMPLETED -> {
                // The request data bytes are read as text with the "v1@" prefix removed; for
                // example, "v1@abc" gives "abc". A notice is posted only when the stored entity's
                // downloadId equals this request's id.
                val contentId = String(download.request.data).removePrefix("v1@")
                val mediaEntity = downloadDao.findByDownloadId(contentId)
                if (mediaEntity != null && download.request.id == mediaEntity.downloadId) {
                    notificationManager.updateDownloadCompletedNotification(mediaEntity.toDownloadInfo())
                }
            }
            Download.STATE_FAILED -> {
                // The failed download itself is not used for the lookup. The record is matched
                // against all current downloads, and nothing is posted when no record matches.
                downloadDao.findMatchingRecord(
                    downloadHistory = downloadManager.currentDownloads
                )?.run {
                    notificationManager.updateDownloadFailed(downloadInfo = toDownloadInfo())
                }
            }
        }
    }

    override fun onDownloadsPausedChanged(downloadManager: DownloadManager, downloadsPaused: Boolean) {
        logDebug(TAG, "onDownloadsPausedChanged() called with: downloadManager = $downloadManager, downloadsPaused = $downloadsPaused")
    }

    override fun onWaitingForRequirementsChanged(
        downloadManager: DownloadManager,
        waitingForRequirements: Boolean
    ) {
        logDebug(TAG, "onWaitingForRequirementsChanged() called with: downloadManager = $downloadManager, waitingForRequirements = $waitingForRequirements")
    }

    override fun onIdle(downloadManager: DownloadManager) {
        logDebug(TAG, "onIdle() called with: downloadManager = $downloadManager")
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        logDebug(TAG, "onDownloadRemoved() called with: downloadManager = $downloadManager, download = $download")
    }

    companion object {
        private const val TAG = "TvingDownloadService"
        private const val ACTION_REFRESH = "com.ralromex.player.core.ACTION_REFRESH"

        /** Asks the service (started in the foreground) to check again whether downloads should run. */
        fun android.content.Context.refresh() =
            ContextCompat.startForegroundService(this, Intent(this, TvingDownloadService::class.java).setAction(ACTION_REFRESH))
    }
}

// The service's debug and info lines go to TvingLog under the given tag.
private fun logDebug(tag: String, message: String) = TvingLog.d(tag, message)
private fun logInfo(tag: String, message: String) = TvingLog.i(tag, message)
