package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The live detail's selected category tab as its logs name it: the tab's title and its 1-based position. */
data class PlaybackInfo(val tabTitle: String, val tabPosition: String)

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
