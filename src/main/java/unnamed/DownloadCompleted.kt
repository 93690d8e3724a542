package unnamed

// The download states under the names the player and detail screens read them by.

/** A download that finished. */
object DownloadCompleted : DownloadState()
