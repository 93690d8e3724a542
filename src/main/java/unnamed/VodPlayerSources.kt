// The data sources of the VOD detail screen's VodPlayerViewModel, each named by its constructor parameter's type;
// the DI (SwitchingProvider case 42) hands in their implementations.
package unnamed

import kotlinx.coroutines.flow.Flow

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

/** The VOD player's season holder (SwitchingProvider case 42 passes its DownloadQueue; no member of it is called there). */
interface SeasonRepository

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

/** The VOD player's event bus, held by its view model (no member of it is called there). */
interface EventBus {
    /** Ends the bus once a track controller has detached it (LambdaDispatcher4 case 8). */
    fun dispose()
}

/** The adult-check flow of the VOD player, held by its view model (no member of it is called there). */
interface AdultCheckFlow

/** The session status the VOD player's view model holds (no member of it is called there). */
interface SessionStatus

/** The download helper the VOD player's view model holds (no member of it is called there). */
interface DownloadHelper

/** Stored switches the VOD player reads: [changes] gives the stored flag now and after each change; [isEnabled] whether a content type may play. */
interface ContentPreferenceStore {
    val changes: Flow<Boolean>
    suspend fun isEnabled(type: ContentKind): Result<Boolean>
}

/** The kinds of content a playback switch applies to. */
enum class ContentKind { VOD }

/** Holds the source of the user's login session changes. */
interface LoginSessionHolder {
    val source: LoginSessionSource
}

/** The login session's state now and after each change. */
interface LoginSessionSource {
    val changes: Flow<LoginSessionState>
}

data class LoginSessionState(val isLoggedIn: Boolean)

/** The episode list's selected option (its order), as the VOD player starts its list with. */
interface EpisodeOptionSource {
    val optionState: kotlinx.coroutines.flow.StateFlow<Any?>
}
