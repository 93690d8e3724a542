package unnamed

/** The notification setting that was turned on and waits for the app's notification permission. */
enum class NotificationPermissionRequest { SERVICE, EVENT, MIDNIGHT }
