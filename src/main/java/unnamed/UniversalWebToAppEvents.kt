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
data object CloseWebViewEvent : WebJsEvent
data object ContinuousClipPlaylistEvent : WebJsEvent
data object HidePlayerControllerEvent
data object HidePlayerNotificationEvent
data object ModalRollingBannerEvent
data object NeedsPushPermissionEvent
data object OpenAppSystemSettingEvent
data object PausePlayerEvent
data object PlayPlayerEvent
data object PlayerHiddenEvent : WebJsEvent
data object PushRollingBannerEvent
data object ServiceNotificationRequestEvent : WebJsEvent
data object ShowPlayerControllerEvent
data object StopPlayerEvent : WebJsEvent, KboEvent
data object TvingTalkModerationRequestEvent : WebJsEvent
data object ViewAttachedEvent
data class HapticFeedbackAction(val event: HapticFeedbackEvent) : WebJsEvent
data class LogoutRequestEvent(val url: String?) : WebJsEvent
data class ModalMoreEvent(val type: String, val code: String)
data class ModalSpecial2(val code: String)
data class PushSpecialEvent(val code: String)
data class ModalWebViewTargetEvent(val target: WebNavigationTarget)
data class PushWebViewEvent(val target: WebNavigationTarget)
data class ModerateTvingTalkAction(val info: ModerateTvingtalkInfo) : WebJsEvent
data class NavigationBarVisibilityEvent(val hidden: Boolean)
data class OpenFloatingWebViewEvent(val info: OpenFloatingWebViewInfo) : WebJsEvent
data class OpenUrlEvent(val url: String) : WebJsEvent, KboEvent
data class OrientationChangeEvent(val orientation: Orientation) : WebJsEvent
data class PageInitializedEvent(val info: InitialPlayerInfo)
data class PlayerMediaChangeEvent(val info: WebPlayerInfo) : WebJsEvent
data class PlayerModeChangeEvent(val playerMode: PlayerMode) : WebJsEvent
data class ServiceNotificationSettingEvent(val pushInfo: PushInfoVo) : WebJsEvent
data class ShareSocialMediaEvent(val info: ShareSocialMediaInfo) : WebJsEvent, KboEvent
data class ShareSocialMediaResultEvent(val result: ImageShareResult) : WebJsEvent, KboEvent
data class ShowBottomSheetEvent(val info: ShowBottomSheetInfo) : WebJsEvent, KboEvent
data class ShowDialogEvent(val dialogInfo: DialogInfo) : WebJsEvent, KboEvent
data class VisiblePlayerEvent(val info: PlayerViewInfo) : WebJsEvent
