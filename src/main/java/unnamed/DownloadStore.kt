package unnamed

import kotlinx.coroutines.flow.Flow

// The data sources of the VOD detail screen's VodPlayerViewModel, each named by its constructor parameter's type;
// the DI (SwitchingProvider case 42) hands in their implementations.

/**
 * The downloads of the screen's episodes: the stored download of a media, its changes, and starting one; and the
 * seasons of a series (DelegatingWrapper serves both: kind 28 over the download repository, kind 12 over the content
 * detail API; SwitchingProvider case 42).
 */
interface DownloadStore {
    /** The seasons of a series, by the season program code (the program's own code is the second argument). */
    suspend fun getSeasons(seasonCode: String, programCode: String): Result<SeasonResult>

    suspend fun startDownload(content: VodContentInfo, episodeCode: String)

    /** The stored download of [mediaCode]; a failure when nothing is stored for it. */
    fun getDownloadItem(mediaCode: String): Result<DownloadSummary>

    /** The stored download of [mediaCode], now and after each change of it. */
    fun observeDownload(mediaCode: String): Flow<DownloadSummary>
}
