package unnamed

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import net.cj.cjhv.gs.tving.R

/** Posting, cancelling and building the download notifications (completed, failed, stopped). */
object DownloadNotificationHelper {
    /** Episodes are titled from frequency and program name, everything else from the content name. */
    @JvmStatic
    fun getDownloadTitle(context: Context, downloadInfo: DownloadInfo2): String = when (downloadInfo.vodType) {
        EpisodeRoute.EPISODE -> context.getString(
            R.string.player_format_download_notification_episode_title,
            downloadInfo.frequency,
            downloadInfo.programName,
        )
        else -> downloadInfo.contentName
    }

    /** Adds each action as a button: its label resource and the intent it builds. */
    @JvmStatic
    fun addActions(builder: NotificationBuilder, context: Context, actions: List<PendingIntentFactory>) {
        for (action in actions) {
            builder.actions.add(context.getString(action.requestCode) to action.createPendingIntent(context))
        }
    }

    @JvmStatic
    fun createNotificationBuilder(
        context: Context,
        channelId: String,
        groupId: String,
        title: String,
        text: String,
        smallIcon: Int,
    ): NotificationBuilder = NotificationBuilder(context, channelId).apply {
        notification.icon = smallIcon
        contentTitle = title
        contentText = text
        group = groupId
    }

    /** Posting needs the notification permission on API 33 and up; without it nothing is shown. */
    @JvmStatic
    fun postNotification(context: Context, id: Int, notification: Notification) {
        runCatching { NotificationManagerCompat.from(context).notify(id, notification) }
    }

    @JvmStatic
    fun cancelNotification(context: Context, id: Int) {
        NotificationManagerCompat.from(context).cancel(id)
    }
}
