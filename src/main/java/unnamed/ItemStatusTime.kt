package unnamed

/** A paused download and the size it has so far. */
data class ItemStatusTime(val size: Long) : DownloadState()
