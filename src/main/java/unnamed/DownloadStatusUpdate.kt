package unnamed

/** A content's download availability as the download manager reports it. */
data class DownloadStatusUpdate(val contentId: String, val status: DownloadStatus, val isEnabled: Boolean)
