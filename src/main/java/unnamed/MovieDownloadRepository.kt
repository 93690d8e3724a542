package unnamed

import kotlinx.coroutines.flow.Flow

/** The movie's download records, read once or followed. */
interface MovieDownloadRepository {
    fun getDownload(contentId: String): Result<MovieDownloadInfo>
    fun observe(contentId: String): Flow<MovieDownloadInfo>
}
