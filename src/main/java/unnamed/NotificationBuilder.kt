/*
 * Collects notification fields one by one; build copies them onto a NotificationCompat.Builder for
 * the given channel and returns the result. Auto-cancel, ongoing and only-alert-once come from the
 * flag bits of the notification field, so setFlag or setAutoCancel calls count only if made before
 * build.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/** NotificationCompat.Builder's state set field by field; build() hands it to the served builder. */
class NotificationBuilder(private val context: Context, private val channelId: String) {
    /**
     * build reads only its icon, delete intent and flags.
     */
    @JvmField val notification = Notification()
    @JvmField var onlyAlertOnce = false
    var contentText: CharSequence? = null
    var group: String? = null
    val actions = ArrayList<Pair<CharSequence, PendingIntent>>()
    var color = 0
    var colorized = false
    /**
     * Unless colorizedSet is true, build never calls setColorized.
     */
    var colorizedSet = false
    var contentIntent: PendingIntent? = null
    var category: String? = null
    var contentTitle: CharSequence? = null

    fun setFlag(mask: Int, value: Boolean) {
        // Example: flags 0x10 with mask 0x2 and true gives 0x12; false clears just that bit.
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    fun setAutoCancel(value: Boolean) = setFlag(Notification.FLAG_AUTO_CANCEL, value)

    fun build(): Notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(notification.icon)
        .setColor(color)
        .apply { if (colorizedSet) setColorized(colorized) }
        .setContentIntent(contentIntent)
        .setCategory(category)
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setGroup(group)
        .setDeleteIntent(notification.deleteIntent)
        .setAutoCancel(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        .apply { actions.forEach { (label, intent) -> addAction(0, label, intent) } }
        .setOngoing(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        .setOnlyAlertOnce(onlyAlertOnce || notification.flags and Notification.FLAG_ONLY_ALERT_ONCE != 0)
        .build()

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        // Text over 5 * 1024 = 5120 characters is cut to its first 5120; null and shorter text are
        // returned unchanged.
        fun limitCharSequenceLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}
