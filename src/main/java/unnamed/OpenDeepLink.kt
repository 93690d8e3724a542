package unnamed

/** Asks the screen to open [url]. */
data class OpenDeepLink(val url: String)
