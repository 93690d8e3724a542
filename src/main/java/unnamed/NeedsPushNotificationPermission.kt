package unnamed

/** The page needs the push-notification permission. */
data object NeedsPushNotificationPermission : AnalyticsAction
