package unnamed

import android.content.Context

/*
 * The download service's foreground notification, as DownloadForegroundNotificationManager builds
 * it: one ongoing notification per state, with the download's actions as buttons.
 */

/** The context and the channel that the download notifications are posted in. */
interface NotificationContextHolder {
    val context: Context

    fun channelId(): String
}
