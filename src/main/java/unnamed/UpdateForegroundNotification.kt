package unnamed

import android.app.Notification
import android.app.Service
import androidx.core.app.NotificationManagerCompat

/** Replaces the notification that the foreground service shows under [id]. */
fun updateForegroundNotification(service: Service, id: Int, notification: Notification) {
    // Posting needs the notification permission on API 33 and up; without it nothing is shown.
    runCatching { NotificationManagerCompat.from(service).notify(id, notification) }
}
