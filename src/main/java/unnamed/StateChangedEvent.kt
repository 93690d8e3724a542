package unnamed

/** A download's state changed. */
data class StateChangedEvent(val id: Long, val mediaCode: String, val title: String?, val state: DownloadState) : DownloadEvent
