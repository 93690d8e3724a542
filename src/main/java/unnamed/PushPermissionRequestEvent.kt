package unnamed

/** The page asked whether push notifications are permitted. */
data object PushPermissionRequestEvent : AnalyticsAction
