// Where the movie detail view model reads and writes its data.
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/** What the play-info request answers for a movie. */
data class MoviePlayInfo(
    val authGate: AuthGate?,
    val isPlayable: Boolean,
    val autoPlay: Boolean,
    val blockMessage: String?,
    val resultCode: String?,
    val resultMessage: String?,
    val isPurchaseRequired: Boolean,
    val reaction: Reaction?,
) {
    fun toReaction(): Reaction? = reaction
}

interface PlayInfoRepository {
    suspend fun getPlayInfo(contentId: String): Result<MoviePlayInfo>
}

/** A failure of the movie detail's requests. */
open class MovieInfoException(message: String?) : Exception(message)

/** The play-info request failed with a message for the user. */
class PlayInfoException(val errorMessage: String) : MovieInfoException(errorMessage)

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
    suspend fun update(contentId: String, selected: Reaction?, previous: Reaction?)
}

/** Whether a content type's guide was shown once. */
interface GuidePreference {
    fun isShown(type: ContentType): Result<Boolean>
    fun setShown(type: ContentType)
}

/** The title prefix of exclusive and free contents. */
fun interface TitlePrefixProvider {
    fun prefix(isExclusive: Boolean, isFree: Boolean): String
}
