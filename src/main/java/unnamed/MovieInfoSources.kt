// Where the movie detail view model reads and writes its data.
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** What the play-info request answers for a movie. */
data class MoviePlayInfo(
    val authGate: AuthGate?,
    val isPlayable: Boolean,
    val autoPlay: Boolean,
    val blockMessage: String?,
    val resultCode: String?,
    val resultMessage: String?,
    val isPurchaseRequired: Boolean,
    val reaction: ContentReaction?,
) {
    fun toReaction(): ContentReaction? = reaction
}

interface PlayInfoRepository {
    suspend fun getPlayInfo(contentId: String): Result<MoviePlayInfo>
}

/** A failure of the movie detail's requests, with the message for the user. */
open class MovieInfoException(val errorMessage: String?) : Exception(errorMessage)

/** The play-info request failed with a message for the user. */
class PlayInfoException(errorMessage: String) : MovieInfoException(errorMessage)

/** A movie in a related or recommended list. */
data class MovieItemUi(val code: String, val title: String, val imageUrl: String)

data class RelatedMovies(val items: List<MovieItemUi>)
data class Recommendations(val items: List<MovieItemUi>)

data class RankingEntry(
    val code: String,
    val title: String,
    val imageUrl: String,
    val channel: String?,
    val rating: String?,
    val isLive: Boolean,
    val isOnly: Boolean,
    val isHot: Boolean,
    val isEnd: Boolean,
    val isExclusive: Boolean,
    val isFree: Boolean,
)

data class RankingResponse(val items: List<RankingEntry>)

interface RankingRepository {
    suspend fun getRanking(page: Int, size: Int, order: String): Result<RankingResponse>
}

fun interface AddFanUseCase {
    suspend fun execute(contentId: String): Result<Unit>
}

fun interface RemoveFanUseCase {
    suspend fun execute(contentId: String): Result<Unit>
}

interface ReactionRepository {
    suspend fun update(contentId: String, selected: ContentReaction?, previous: ContentReaction?)
}

/** Whether a content type's guide was shown once. */
interface GuidePreference {
    fun isShown(type: GuideContentType): Result<Boolean>
    fun setShown(type: GuideContentType)
}

/** The content types that have a first-view guide. */
enum class GuideContentType { MOVIE }

/** The title prefix of exclusive and free contents. */
fun interface TitlePrefixProvider {
    fun prefix(isExclusive: Boolean, isFree: Boolean): String
}

/** A movie's download record: its state and when its licence runs out (epoch millis, 0 for none). */
data class MovieDownloadInfo(val status: DownloadStatus, val license: Long)

/** The movie's download records, read once or followed. */
interface MovieDownloadRepository {
    fun getDownload(contentId: String): Result<MovieDownloadInfo>
    fun observe(contentId: String): Flow<MovieDownloadInfo>
}

/** The download button's state on the movie screen. */
data class MovieDownloadState(val status: DownloadStatus = DownloadNone, val isValid: Boolean = false)

/** A licence is valid while its expiry lies ahead. */
fun isLicenseValid(license: Long): Boolean = license > System.currentTimeMillis()

/** Whether a content may be downloaded. */
data class MovieDownloadAvailability(val isAvailable: Boolean)

data class CurationProgram(val title: String)

data class CurationEntry(
    val code: String,
    val program: CurationProgram,
    val imageUrl: String,
    val channel: String?,
    val rating: String?,
    val isLive: Boolean,
    val isOnly: Boolean,
    val isHot: Boolean,
    val isEnd: Boolean,
    val isExclusive: Boolean,
    val isFree: Boolean,
)

data class CurationSection(val code: String, val title: String, val items: List<CurationEntry>)

data class CurationResponse(val sections: List<CurationSection>)

/** The movie screen's content requests: download availability and the curation sections. */
interface MovieContentRepository {
    suspend fun checkDownload(contentId: String): Result<MovieDownloadAvailability>
    suspend fun getCurations(
        type: String,
        contentId: String,
        size: Int,
        page: Int,
        sectionCount: Int,
    ): Result<CurationResponse>
}

/** Sends one analytics log of the movie screen. */
fun interface MovieLogSender {
    fun send(log: Any)
}

/** Builds the share and report logs of a content. */
interface MovieReportRepository {
    fun createShareLog(
        channelCode: String?,
        programCode: String?,
        episodeCode: String?,
        movieCode: String?,
        clipCode: String?,
        title: String?,
        category: String?,
        genre: String?,
    ): Result<Any>

    fun createReportLog(
        channelCode: String?,
        programCode: String?,
        episodeCode: String?,
        movieCode: String?,
        clipCode: String?,
        title: String?,
        category: String?,
        genre: String?,
        reason: String,
        detail: String?,
    ): Result<Any>
}

/** Whether the signed-in customer is verified. */
fun interface VerificationResolver {
    fun resolve(): Result<Boolean>
}

/** The configured base address that relative image paths are joined to. */
interface ScheduleConfigSource {
    fun getConfig(): String
}

/** Whether the detail screens' event features are on. */
class ReactionEventSettings(val isEnabled: StateFlow<Boolean>)

/** The detail screens' event sender, with its settings (the movie screen's is the app's auth state manager, SignInStateRefresher) and the app's analytics collector. */
open class EventSenderImpl(val settings: ReactionEventSettings, private val collector: javax.inject.Provider<AnalyticsEventCollector>) : EventSender {
    /** Sends [event] to the app's analytics when the event features are on; otherwise it is dropped. */
    override fun send(event: EventBase) {
        if (settings.isEnabled.value) collector.get().track(event)
    }

    /** As an [EventSender]: sends [value] (an [EventBase]) and answers Unit. */
    override fun apply(continuation: kotlin.coroutines.Continuation<*>?, value: Any?): Any? {
        send(value as EventBase)
        return Unit
    }

    /** As an [EventSender]: the event that [value] is, unchanged. */
    override fun map(value: Any?): Any? = value as EventBase
}

/** The over-nineteen grade code marks adult content. */
fun isAdultCode(ageCode: String): Boolean = ageCode == AdultGrade.OVER_NINETEEN.code

/** The log value of a reaction: its key, or null for none. */
fun reactionLogValue(reaction: ContentReaction?): String? = reaction?.name
