package unnamed

/** The download notifications: their channel, and showing or cancelling each kind of notification. */
interface DownloadNotifierApi {
    val channelId: String
    val groupId: String
    val isChannelEnabled: Boolean

    fun createNotificationChannel2()

    fun showCompletedNotification2(downloadInfo: DownloadInfo2)

    fun showFailedNotification2(downloadInfo: DownloadInfo2)

    fun showStoppedNotification2()

    fun cancelCompletedNotifications2()

    fun cancelFailedNotifications2()

    fun cancelStoppedNotifications2()
}
