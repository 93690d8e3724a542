package unnamed

import androidx.media3.exoplayer.offline.Download

/**
 * What the foreground notification shows: the media it is about ([firstMedia]), how many
 * downloads are not finished, and the state and percentage of that media's download.
 */
data class MessageStats(
    val totalTaskCount: Int,
    val downloadPercentage: Float?,
    val removing: Boolean,
    val downloading: Boolean,
    val firstMedia: DownloadMedia,
)

/** The notification's stats for the user's downloads, or null when none of them has a stored media. */
fun buildMessageStats(repository: DownloadMediaRepository, userNo: Long, downloads: List<Download>): MessageStats? {
    val firstMedia = DownloadUtils.findProgressing(repository, userNo, downloads)?.media ?: return null
    val download = downloads.firstOrNull { it.request.id == firstMedia.downloadId }
    return MessageStats(
        totalTaskCount = downloads.count { it.state != Download.STATE_COMPLETED && it.state != Download.STATE_FAILED },
        downloadPercentage = download?.percentDownloaded?.takeIf { it >= 0f },
        removing = download?.state == Download.STATE_REMOVING,
        downloading = download?.state == Download.STATE_DOWNLOADING,
        firstMedia = firstMedia,
    )
}
