package unnamed

/** The page asked to close its WebView. */
data object CloseWebView : AnalyticsAction
