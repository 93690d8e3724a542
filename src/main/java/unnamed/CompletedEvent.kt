package unnamed

/** A download completed; [id] is the product id that the download service reports, null when none (Fetch kind 22). */
data class CompletedEvent(val id: Long?) : DownloadEvent
