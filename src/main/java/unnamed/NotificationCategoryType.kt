package unnamed

/** A category of the notification list; [DefaultNotificationCategory] logs its own click. */
interface NotificationCategoryType
