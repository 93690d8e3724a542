package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import com.ralromex.player.ui.app.download.DownloadActionReceiver
import net.cj.cjhv.gs.tving.R

/*
 * The download service's foreground notification, as DownloadForegroundNotificationManager builds
 * it: one ongoing notification per state, with the download's actions as buttons.
 */

/** The context and the channel that the download notifications are posted in. */
interface NotificationContextHolder {
    val context: Context

    fun channelId(): String
}

/**
 * A silent download notification: the download's title (falling back to the notifier's title) and
 * state text, with the notifier's subtitle as its sub text.
 */
fun createNotification(
    context: Context,
    title: String,
    subtitle: String,
    mainTitle: String?,
    contentText: String,
    channelId: String,
): NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
    .setContentTitle(mainTitle ?: title)
    .setContentText(contentText)
    .setSubText(subtitle)

/** What every download notification shares: the app's icon, ongoing, alerting once, no sound. */
fun NotificationCompat.Builder.configure(): NotificationCompat.Builder = setSmallIcon(R.drawable.noti_default_icon)
    .setOngoing(true)
    .setOnlyAlertOnce(true)
    .setSilent(true)
    .setCategory(NotificationCompat.CATEGORY_PROGRESS)

/** Adds each action as a button: its label resource and the intent it builds. */
fun NotificationCompat.Builder.addActions(context: Context, actions: List<PendingIntentFactory>): NotificationCompat.Builder {
    for (action in actions) {
        addAction(0, context.getString(action.requestCode), action.createPendingIntent(context))
    }
    return this
}

/** Replaces the notification that the foreground service shows under [id]. */
fun updateForegroundNotification(service: Service, id: Int, notification: Notification) {
    // Posting needs the notification permission on API 33 and up; without it nothing is shown.
    runCatching { NotificationManagerCompat.from(service).notify(id, notification) }
}

fun Service.startForegroundCompat(id: Int, notification: Notification, foregroundServiceType: Int) {
    ServiceCompat.startForeground(this, id, notification, foregroundServiceType)
}

/** True for the exception the system throws when it refuses a foreground start (API 31 and up). */
fun Exception.isForegroundException(): Boolean =
    Build.VERSION.SDK_INT >= 31 && this is ForegroundServiceStartNotAllowedException

/** A download fraction in percent (0 to 100), cut to a whole number. */
fun Float.toPercent(): Int = toInt().coerceIn(0, 100)

/**
 * The notification's resume button: a broadcast to the download action receiver that resumes
 * [mediaCode]; [isFailed] asks it to clear the failure notification as well.
 */
class DownloadResumeNotificationAction(val mediaCode: String, val isFailed: Boolean) :
    BroadcastIntentFactory("com.ralromex.player.ui.app.ACTION_DOWNLOAD_RESUME", 101, R.string.player_action_download_resume) {

    override fun createPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, DownloadActionReceiver::class.java)
            .setAction(type)
            .putExtra(DownloadActionReceiver.EXTRA_MEDIA_CODE, mediaCode)
            .putExtra(DownloadActionReceiver.EXTRA_IS_FAILED, isFailed)
        return createBroadcast(context, intent)
    }
}

/** The failed notification's remove button: a broadcast to the download action receiver that removes [mediaCode]. */
class DownloadRemoveNotificationAction(val mediaCode: String) :
    BroadcastIntentFactory(DownloadNotifier.ACTION_DELETE_DOWNLOAD, 102, R.string.player_action_download_remove) {

    override fun createPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, DownloadActionReceiver::class.java)
            .setAction(type)
            .putExtra(DownloadActionReceiver.EXTRA_MEDIA_CODE, mediaCode)
        return createBroadcast(context, intent)
    }
}
