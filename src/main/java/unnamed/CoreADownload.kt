package unnamed

/** A download's state changed. */
data class StateChangedEvent(val id: Long, val mediaCode: String, val title: String?, val state: DownloadState) : DownloadEvent

typealias DownloadStateChanged = StateChangedEvent

/** A download's stored details changed (a media was stored or updated under [id]); readers look the media up again by its code. */
data class DownloadMetadataChanged(val mediaCode: String, val programCode: String, val id: Long) : DownloadEvent

typealias NotDownloaded = DownloadStateNone

/** A download that was removed. */
object RemovedState : DownloadState()

/** A paused download and the size it has so far. */
data class ItemStatusTime(val size: Long) : DownloadState()
