package unnamed

/** The media that is downloading now, with the progress media3 reports for it. */
data class ProgressingDownload(
    val media: DownloadMedia,
    val isDownloading: Boolean,
    val percent: Float?,
    val bytes: Long?,
)
