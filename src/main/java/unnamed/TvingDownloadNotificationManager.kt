package unnamed

import androidx.annotation.StringRes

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
