package unnamed

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.Requirements

/** Reads the media3 downloads against the stored media rows. */
object DownloadUtils {
    fun percentDownloaded(downloadManager: DownloadManager, downloadId: String): Float =
        downloadManager.downloadIndex.getDownload(downloadId)?.percentDownloaded?.coerceAtLeast(0f) ?: 0f

    fun bytesDownloaded(downloadManager: DownloadManager, downloadId: String): Long =
        downloadManager.downloadIndex.getDownload(downloadId)?.bytesDownloaded ?: 0L

    /** The bytes a download has so far, the size its done or failed state shows. */
    fun progressPercent(downloadManager: DownloadManager, downloadId: String): Long =
        bytesDownloaded(downloadManager, downloadId)

    /** The stored media of the first running download, or else the user's progressing media. */
    fun findProgressing(repository: DownloadMediaRepository, userNo: Long, downloads: List<Download>): ProgressingDownload? {
        for (download in downloads) {
            val media = repository.findByDownloadId(download.request.id) ?: continue
            if (download.state == Download.STATE_DOWNLOADING) {
                return ProgressingDownload(media, true, download.percentDownloaded, download.bytesDownloaded)
            }
        }
        val media = repository.findProgressingMedia(userNo) ?: return null
        return ProgressingDownload(media, false, null, null)
    }

    /** The stored media of the first current download that has one. */
    fun findFirstMedia(repository: DownloadMediaRepository, downloads: List<Download>): DownloadMedia? =
        downloads.firstNotNullOfOrNull { repository.findByDownloadId(it.request.id) }

    /** The single requirement flags set in [notMetRequirements]. */
    fun unmetRequirements(notMetRequirements: Int): List<Int> =
        listOf(
            Requirements.NETWORK, Requirements.NETWORK_UNMETERED, Requirements.DEVICE_IDLE,
            Requirements.DEVICE_CHARGING, Requirements.DEVICE_STORAGE_NOT_LOW,
        ).filter { notMetRequirements and it != 0 }
}
