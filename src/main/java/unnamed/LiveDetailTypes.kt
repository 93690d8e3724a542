package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The live detail's selected category tab as its logs name it: the tab's title and its 1-based position. */
data class PlaybackInfo(val tabTitle: String, val tabPosition: String, val type: Any? = null)

/** A category tab of the live detail's channel list: its contents URL, title, whether it is selected and whether it plays. */
data class CategoryTab(
    val code: String,
    val title: String,
    val isSelected: Boolean,
    val playable: Boolean,
) {
    fun isPlayable(): Boolean = playable
}

/** The share log of the live detail: the channel and program that were shared. */
data class ShareAnalyticsEvent(
    val genreId: String,
    val genreName: String,
    val channelName: String,
    val programName: String,
    val episodeId: String,
    val isEpisode: Boolean,
)

/** The signed-in user's auth gate, which the live detail applies to its player state. */
class UserManager {
    val authGate: StateFlow<AuthGate> = MutableStateFlow(AuthGate())
}

/** The pages the live detail's logs are sent from. */
enum class LogPage { LIVE_DETAIL }

/** A bookmark tap on the live detail; the tab fields are set when it was made from a category tab. */
data class BookmarkClickLog(
    val page: LogPage,
    val isMore: Boolean?,
    val menuName: String?,
    val menuOrder: String?,
    val categoryName: String?,
    val categoryOrder: String?,
    val viewType: String?,
    val isFromTab: Boolean,
    val code: String,
    val location: String,
    val isBookmarked: Boolean,
)

/** A tap on the live detail's player (the mute state and, when muted, the selected tab). */
data class LivePlayerClickLog(
    val page: LogPage,
    val isMore: Boolean?,
    val isMuted: Boolean,
    val menuName: String?,
    val menuOrder: String?,
    val categoryName: String?,
    val categoryOrder: String?,
    val viewType: String?,
    val tabLabel: String,
    val channelName: String,
)

/** An ad link of the live detail was seen or tapped, while [content] played. */
data class AdEvent(val content: LogContent, val eventType: AdEventType)

/** The playing media as the logs name it. */
fun MediaInfo.toLogContent(): LogContent = LogContent(contentCode = mediaCode, contentTitle = contentTitle)
