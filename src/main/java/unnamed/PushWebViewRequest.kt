package unnamed

/** The page asked to push a WebView that opens url. */
data class PushWebViewRequest(val url: String) : AnalyticsAction
