package unnamed

/** An event that a web page sent by name, for one analytics target. */
class WebViewEvent(
    val eventName: String,
    val params: Map<String, Any?>?,
    val target: AnalyticsTarget,
) : AnalyticsTrackEvent(WebViewScreen)
