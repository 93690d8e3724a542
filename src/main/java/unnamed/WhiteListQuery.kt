package unnamed

/** A URL to check against the web view whitelist (AnalyticsLogger.checkWhiteList). */
data class WhiteListQuery(val url: String)
