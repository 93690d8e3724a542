package unnamed

/** The content (and episode) the home tab is asked to show as being watched. */
data class WatchingContentRequest(val contentId: String?, val episodeId: String?)
