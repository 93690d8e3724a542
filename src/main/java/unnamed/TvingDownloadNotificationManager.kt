package unnamed

import androidx.annotation.StringRes
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.scheduler.Requirements
import net.cj.cjhv.gs.tving.R

/** The download service's notifications: the foreground one for each download state, and the completed and failed ones. */
interface TvingDownloadNotificationManager {
    fun initialize()
    fun start()
    fun setForeground(foreground: Boolean)
    fun showDefaultNotification()
    fun showProgressNotification(downloadInfo: DownloadInfo2, downloadPercentage: Float?, totalTaskCount: Int, isPaused: Boolean)
    fun showWaitingNotification(downloadInfo: DownloadInfo2, @StringRes reason: Int)
    fun showRemovingNotification(downloadInfo: DownloadInfo2)
    fun cancelForegroundNotification()
    fun updateDownloadCompletedNotification(downloadInfo: DownloadInfo2)
    fun updateDownloadFailed(downloadInfo: DownloadInfo2)
}

/** The service's name for the foreground notification manager. */
typealias TvingDownloadForegroundNotificationManager = DownloadForegroundNotificationManager

/**
 * What the foreground notification shows: the media it is about ([firstMedia]), how many
 * downloads are not finished, and the state and percentage of that media's download.
 */
data class MessageStats(
    val totalTaskCount: Int,
    val downloadPercentage: Float?,
    val removing: Boolean,
    val downloading: Boolean,
    val firstMedia: DownloadMedia,
)

/** The notification's stats for the user's downloads, or null when none of them has a stored media. */
fun buildMessageStats(repository: DownloadMediaRepository, userNo: Long, downloads: List<Download>): MessageStats? {
    val firstMedia = DownloadUtils.findProgressing(repository, userNo, downloads)?.media ?: return null
    val download = downloads.firstOrNull { it.request.id == firstMedia.downloadId }
    return MessageStats(
        totalTaskCount = downloads.count { it.state != Download.STATE_COMPLETED && it.state != Download.STATE_FAILED },
        downloadPercentage = download?.percentDownloaded?.takeIf { it >= 0f },
        removing = download?.state == Download.STATE_REMOVING,
        downloading = download?.state == Download.STATE_DOWNLOADING,
        firstMedia = firstMedia,
    )
}

/** The stored media of the first of [downloadHistory] that has one. */
fun DownloadMediaRepository.findMatchingRecord(downloadHistory: List<Download>): DownloadMedia? =
    DownloadUtils.findFirstMedia(this, downloadHistory)

/** The text of a waiting download's notification for the first requirement that is not met (Wi-Fi, network, storage). */
@StringRes
fun selectStrategy(notMetRequirements: Int): Int = when {
    notMetRequirements and Requirements.NETWORK_UNMETERED != 0 -> R.string.player_download_notification_waiting_wifi
    notMetRequirements and Requirements.NETWORK != 0 -> R.string.player_download_notification_waiting_network
    notMetRequirements and Requirements.DEVICE_STORAGE_NOT_LOW != 0 -> R.string.player_download_notification_waiting_storage
    else -> R.string.player_download_notification_waiting
}
