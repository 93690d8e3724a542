package unnamed

/** An event of the notification screen. */
interface NotificationEvent
