/*
 * Promotes this service to the foreground; ServiceCompat drops the service type on older Android
 * versions.
 */
package unnamed

import android.app.Notification
import android.app.Service
import androidx.core.app.ServiceCompat

fun Service.startForegroundCompat(id: Int, notification: Notification, foregroundServiceType: Int) {
    ServiceCompat.startForeground(this, id, notification, foregroundServiceType)
}
