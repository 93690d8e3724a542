package unnamed

import android.content.Context

/** The download notifications' context and channel: the notification config's context and the download notifier's channel. */
class DownloadNotificationChannel(@JvmField val config: NotificationConfig, @JvmField val notifier: DownloadNotifier) : NotificationContextHolder {
    override val context: Context get() = config.context

    override fun channelId(): String = notifier.channelId
}
