package unnamed

/** A web view screen's request to open [url] (titled [title]). */
data class UrlEvent(val url: String, val title: String?)
