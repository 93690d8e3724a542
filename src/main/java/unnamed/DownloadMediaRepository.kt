/*
 * Declares the reads and writes on a user's download_media rows, keyed by user number, media code,
 * row id or download id. Single-row lookups return a nullable DownloadMedia, and upsert returns
 * the stored row's id.
 */
package unnamed

/** The stored download media rows (table download_media) of each user. */
interface DownloadMediaRepository {
    fun countProgressing(userNo: Long): Int
    fun findById(mediaId: Long): DownloadMedia?
    fun findByDownloadId(downloadId: String): DownloadMedia?
    fun loadByDownloadId(downloadId: String): DownloadMedia?
    fun findMedia(userNo: Long, mediaCode: String): DownloadMedia?
    fun findMediaForRemoval(userNo: Long, mediaCode: String): DownloadMedia?
    fun findProgressingMedia(userNo: Long): DownloadMedia?
    fun findNextQueuedMedia(userNo: Long): DownloadMedia?
    fun findCompletedMedia(userNo: Long): List<DownloadMedia>
    fun resetProgressing(userNo: Long)
    fun upsert(media: DownloadMedia): Long
    fun update(media: DownloadMedia)
    fun deleteByDownloadId(downloadId: String)
}
