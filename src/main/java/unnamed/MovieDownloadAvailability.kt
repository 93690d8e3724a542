package unnamed

/** Whether a content may be downloaded. */
data class MovieDownloadAvailability(val isAvailable: Boolean)
