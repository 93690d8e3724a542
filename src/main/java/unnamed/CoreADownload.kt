package unnamed

/** A download's state changed. */
data class StateChangedEvent(val id: Long, val mediaCode: String, val title: String?, val state: DownloadState) : DownloadEvent

typealias DownloadStateChanged = StateChangedEvent

/** A download's stored details changed; readers look the media up again by its code. */
data class DownloadMetadataChanged(val mediaCode: String) : DownloadEvent
