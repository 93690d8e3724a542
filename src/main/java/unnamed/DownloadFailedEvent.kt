package unnamed

/** A download that failed, with the reason its failure report names. */
data class DownloadFailedEvent(val content: DownloadContent, val reason: String)
