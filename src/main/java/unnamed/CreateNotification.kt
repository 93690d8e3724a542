package unnamed

import android.content.Context
import androidx.core.app.NotificationCompat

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
