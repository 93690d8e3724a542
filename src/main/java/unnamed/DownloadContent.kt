package unnamed

/** The content of a download as its analytics events describe it. */
data class DownloadContent(
    val mediaCode: String,
    val programCode: String?,
    val title: String?,
    val episodeTitle: String?,
    val episodeNumber: Int,
    val channelName: String?,
    val genre: String?,
    val contentType: String?,
)
