package unnamed

/** The page asked to log out; url is the one its request carried. */
data class LogOutAction(val url: String) : AnalyticsAction
