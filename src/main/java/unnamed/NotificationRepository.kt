package unnamed

import android.content.Context

/** The app's notifications (CoreComponent.notificationRepository), that the player helper's logger and delegate hold. */
class NotificationRepository(@JvmField val context: Context)
