// The download states under the names the player and detail screens read them by.
package unnamed

/** A download that finished. */
object DownloadCompleted : DownloadState()

typealias DownloadStatus = DownloadState
typealias DownloadNone = DownloadStateNone
typealias DownloadRunning = DownloadProgress
typealias DownloadDone = DownloadCompleted
typealias DownloadFailed = Failed
typealias DownloadRemoved = RemovedState
