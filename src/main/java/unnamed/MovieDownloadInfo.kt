package unnamed

/** A movie's download record: its state and when its licence runs out (epoch millis, 0 for none). */
data class MovieDownloadInfo(val status: DownloadStatus, val license: Long)
