package unnamed

/** A download whose state could not be read. */
object DownloadStateUnknown : DownloadState()
