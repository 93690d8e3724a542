package unnamed

/** A download that stopped with an error (not an expiry); [size] is what it had taken so far. */
data class Failed(val size: Long) : DownloadState()
