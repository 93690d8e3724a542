package unnamed

/** The download button's state on the movie screen. */
data class MovieDownloadState(val status: DownloadStatus = DownloadNone, val isValid: Boolean = false)
