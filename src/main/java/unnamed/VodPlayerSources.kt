// The data sources of the VOD detail screen's VodPlayerViewModel, each named by its constructor parameter's type;
// the DI (SwitchingProvider case 42) hands in their implementations.
package unnamed

import kotlinx.coroutines.flow.Flow

/** The downloads of the screen's episodes: the stored download of a media, its changes, and starting one. */
interface DownloadStore {
    suspend fun startDownload(content: VodContentInfo, episodeCode: String)

    /** The stored download of [mediaCode]; a failure when nothing is stored for it. */
    fun getDownloadItem(mediaCode: String): Result<DownloadSummary>

    /** The stored download of [mediaCode], now and after each change of it. */
    fun observeDownload(mediaCode: String): Flow<DownloadSummary>
}

/** The seasons of a series, by the season program code (the program's own code is the second argument). */
interface SeasonRepository {
    suspend fun getSeasons(seasonCode: String, programCode: String): Result<SeasonResult>
}

/** The VOD information of an episode or program code. */
interface VodInfoRepository {
    suspend fun fetchContent(code: String): Result<VodContentInfo>
}

/** Takes a program off the user's fan list. */
interface FanRegisterUseCase {
    suspend fun unregister(code: String): Result<Unit>
}

/** Whether the VOD screen may start playback at all (false when the check fails). */
interface PlaybackRepository {
    suspend fun check(): Result<Boolean>
}

/** Whether a grade code needs the adult check before the content plays. */
interface AuthGateRepository {
    fun isRestrictedGrade(gradeCode: String?): Boolean
}
