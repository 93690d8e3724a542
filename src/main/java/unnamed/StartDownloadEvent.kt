package unnamed

/** The episode has no download yet: start one. */
data class StartDownloadEvent(val episodeId: String)
