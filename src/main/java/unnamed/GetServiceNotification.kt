package unnamed

/** The page asked for the service-notification setting. */
data object GetServiceNotification : AnalyticsAction
