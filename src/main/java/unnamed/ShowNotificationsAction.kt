package unnamed

/**
 * Immutable action value wrapping one NotificationInformation; equality compares that field.
 */
data class ShowNotifications(val notifications: NotificationInformation) : NotificationsAction
