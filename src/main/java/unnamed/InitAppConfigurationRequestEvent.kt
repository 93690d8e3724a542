package unnamed

/** The page asked for the app's initial configuration. */
data object InitAppConfigurationRequestEvent : AnalyticsAction
