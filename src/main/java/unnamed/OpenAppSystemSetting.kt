package unnamed

/** The page asked to open the app's system settings. */
data object OpenAppSystemSetting : AnalyticsAction
