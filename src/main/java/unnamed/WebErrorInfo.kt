package unnamed

/** A web page load failure: the page and request URLs and what went wrong; recorded to Crashlytics. */
data class WebErrorInfo(val url: String, val requestUrl: String, override val message: String) : Exception(message)
