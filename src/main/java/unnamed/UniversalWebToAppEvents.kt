package unnamed

import com.ralromex.core.domain.push.model.PushInfoVo
import com.ralromex.core.webkit.js.model.DialogInfo
import com.ralromex.core.webkit.js.model.HapticFeedbackEvent
import com.ralromex.core.webkit.js.model.ImageShareResult
import com.ralromex.core.webkit.js.model.InitialPlayerInfo
import com.ralromex.core.webkit.js.model.ModerateTvingtalkInfo
import com.ralromex.core.webkit.js.model.OpenFloatingWebViewInfo
import com.ralromex.core.webkit.js.model.Orientation
import com.ralromex.core.webkit.js.model.PlayerMode
import com.ralromex.core.webkit.js.model.PlayerViewInfo
import com.ralromex.core.webkit.js.model.ShareSocialMediaInfo
import com.ralromex.core.webkit.js.model.ShowBottomSheetInfo
import com.ralromex.core.webkit.js.model.WebNavigationTarget
import com.ralromex.core.webkit.js.model.WebPlayerInfo

// What a page asked of the app through UniversalWebToAppInterface.
data object CloseWebViewEvent
data object ContinuousClipPlaylistEvent
data object HidePlayerControllerEvent
data object HidePlayerNotificationEvent
data object ModalRollingBannerEvent
data object NeedsPushPermissionEvent
data object OpenAppSystemSettingEvent
data object PausePlayerEvent
data object PlayPlayerEvent
data object PlayerHiddenEvent
data object PushRollingBannerEvent
data object ServiceNotificationRequestEvent
data object ShowPlayerControllerEvent
data object StopPlayerEvent
data object TvingTalkModerationRequestEvent
data object ViewAttachedEvent
data class HapticFeedbackAction(val event: HapticFeedbackEvent)
data class LogoutRequestEvent(val url: String?)
data class ModalMoreEvent(val type: String, val code: String)
data class ModalSpecial2(val code: String)
data class PushSpecialEvent(val code: String)
data class ModalWebViewTargetEvent(val target: WebNavigationTarget)
data class PushWebViewEvent(val target: WebNavigationTarget)
data class ModerateTvingTalkAction(val info: ModerateTvingtalkInfo)
data class NavigationBarVisibilityEvent(val hidden: Boolean)
data class OpenFloatingWebViewEvent(val info: OpenFloatingWebViewInfo)
data class OpenUrlEvent(val url: String)
data class OrientationChangeEvent(val orientation: Orientation)
data class PageInitializedEvent(val info: InitialPlayerInfo)
data class PlayerMediaChangeEvent(val info: WebPlayerInfo)
data class PlayerModeChangeEvent(val playerMode: PlayerMode)
data class ServiceNotificationSettingEvent(val pushInfo: PushInfoVo)
data class ShareSocialMediaEvent(val info: ShareSocialMediaInfo)
data class ShareSocialMediaResultEvent(val result: ImageShareResult)
data class ShowBottomSheetEvent(val info: ShowBottomSheetInfo)
data class ShowDialogEvent(val dialogInfo: DialogInfo)
data class VisiblePlayerEvent(val info: PlayerViewInfo)
