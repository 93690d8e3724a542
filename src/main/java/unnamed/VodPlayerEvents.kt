// The VOD player view model's actions, the screen events it sends (VodPlayerEvent is ScreenEvent)
// and its logs.
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.authgate.model.AuthGateAction

interface VodPlayerAction
data class LoadEpisodeWithTypeAction(val contentCode: String, val orderParam: String, val logValue: String) : VodPlayerAction
data class ToggleFanAction(val programCode: String) : VodPlayerAction
data class DownloadEpisodeAction(val episodeCode: String) : VodPlayerAction
data class ChangeSortAction(val programCode: String, val isReverse: Boolean) : VodPlayerAction

data class FanAddedEvent(val code: String) : ScreenEvent
data class FanRemovedEvent(val code: String) : ScreenEvent
data class FanStatusChangedEvent(val code: String) : ScreenEvent
data class AuthGateChangedEvent(val authGate: AuthGate) : ScreenEvent
data class ShowNoticeEvent(val episodeCode: String) : ScreenEvent
object ShowUnavailableEvent : ScreenEvent
data class ShowMessageEvent(val message: String?) : ScreenEvent
/** Asks the screen to resolve an auth gate's requirements (a login or an adult check) first. */
data class AuthGateActionEvent(val action: AuthGateAction) : ScreenEvent
data class PlaybackRequestEvent(val sortType: Int, val title: String?, val subTitle: String?, val isRestricted: Boolean) : ScreenEvent

/** The content may not be shown; [blockedMessage] says why. */
class ContentBlockedException(val blockedMessage: String?) : Exception(blockedMessage)

object SortReverseLog
/** The fan button's log: the content it was pressed on, and whether the program was registered (true) or removed. */
data class FanLog(val info: FanLogInfo, val isRegister: Boolean)
data class FanLogInfo(
    val category: String,
    val episodeName: String?,
    val episodeSort: Int,
    val programCode: String?,
    val programName: String?,
    val episodeCode: String?,
    val channelCode: String?,
    val channelName: String?,
)
data class SeasonSelectLog(val logValue: String)
