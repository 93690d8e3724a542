package unnamed

/** What a download line shows of one content: its download state and when it expires (epoch ms; Long.MAX_VALUE for never). */
data class UiConentData(
    val downloadState: DownloadState,
    val expiresOn: Long,
)
