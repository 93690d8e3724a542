package unnamed

/** A download that was removed. */
object RemovedState : DownloadState()
