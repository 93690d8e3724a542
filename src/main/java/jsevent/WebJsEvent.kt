/*
 * Models each request a KBO page can make as one subclass of a sealed type, so a when over it can
 * be exhaustive and must name every subclass to be so. Requests with arguments are data classes
 * holding the bridge's parsed models or plain strings, compared by value; requests without
 * arguments are data objects, one instance each.
 */
package jsevent

import com.ralromex.core.domain.push.model.PushInfoVo
import com.ralromex.core.webkit.js.model.AmplitudeEvent
import com.ralromex.core.webkit.js.model.ClipPlayListInfo
import com.ralromex.core.webkit.js.model.CustomEvent
import com.ralromex.core.webkit.js.model.DialogInfo
import com.ralromex.core.webkit.js.model.DooubTvingTalkInfo
import com.ralromex.core.webkit.js.model.HapticFeedbackEvent
import com.ralromex.core.webkit.js.model.InitialPlayerInfo
import com.ralromex.core.webkit.js.model.ModerateTvingtalkInfo
import com.ralromex.core.webkit.js.model.Orientation
import com.ralromex.core.webkit.js.model.PlayerFeature
import com.ralromex.core.webkit.js.model.PlayerMode
import com.ralromex.core.webkit.js.model.PlayerViewInfo
import com.ralromex.core.webkit.js.model.ShortsKboPlayer
import com.ralromex.core.webkit.js.model.ShowBottomSheetInfo
import com.ralromex.core.webkit.js.model.WebGameStatusViewInfo
import com.ralromex.core.webkit.js.model.WebNavigationTarget
import com.ralromex.core.webkit.js.model.WebPage
import com.ralromex.core.webkit.js.model.WebPlayerInfo
import com.ralromex.core.webkit.js.model.WebShareInfo

/** What a KBO page asked of the app through the WebToAppInterface bridge. */
sealed class WebJsEvent {
    /**
     * The 29 subclasses from here to HapticFeedback each carry a payload, and two events are equal
     * when their payloads are equal.
     */
    data class ChangeOrientation(val orientation: Orientation) : WebJsEvent()
    data class ChangePlayerMode(val playerMode: PlayerMode) : WebJsEvent()
    data class ChangePlayerFeature(val playerFeature: PlayerFeature) : WebJsEvent()
    data class ChangePlayerMedia(val playerInfo: WebPlayerInfo) : WebJsEvent()
    /**
     * Logout's url is the only nullable payload here, so a handler must allow for no url.
     */
    data class Logout(val url: String?) : WebJsEvent()
    /**
     * The Modal and Push pairs (More, Special, WebView, RollingBanner) share the same fields, so
     * only the class tells them apart.
     */
    data class ModalMore(val type: String, val code: String) : WebJsEvent()
    data class PushMore(val type: String, val code: String) : WebJsEvent()
    data class ModalSpecial(val code: String) : WebJsEvent()
    data class PushSpecial(val code: String) : WebJsEvent()
    data class ModalWebView(val target: WebNavigationTarget) : WebJsEvent()
    data class PushWebView(val target: WebNavigationTarget) : WebJsEvent()
    data class OpenTvingTalk(val tvingTalkInfo: DooubTvingTalkInfo) : WebJsEvent()
    data class OpenUrl(val url: String) : WebJsEvent()
    data class PageInitialized(val initialPlayerInfo: InitialPlayerInfo) : WebJsEvent()
    data class ShareLink(val shareInfo: WebShareInfo) : WebJsEvent()
    data class ShowContentDetail(val code: String) : WebJsEvent()
    data class ShowContentDetailWebView(val webPage: WebPage) : WebJsEvent()
    data class ShowShorts(val shortsPlayer: ShortsKboPlayer) : WebJsEvent()
    data class ShowDialog(val dialogInfo: DialogInfo) : WebJsEvent()
    data class VisiblePlayer(val playerViewInfo: PlayerViewInfo) : WebJsEvent()
    data class SetServiceNotification(val pushInfo: PushInfoVo) : WebJsEvent()
    data class InitAppConfigurationInfo(val parameter: String) : WebJsEvent()
    data class ModerateTvingTalk(val info: ModerateTvingtalkInfo) : WebJsEvent()
    data class SetClipPlayConfiguration(val clipPlayListInfo: ClipPlayListInfo) : WebJsEvent()
    data class SendBrazeCustomEvent(val customEvent: CustomEvent) : WebJsEvent()
    data class SendAmplitudeEvent(val amplitudeEvent: AmplitudeEvent) : WebJsEvent()
    /**
     * ShowPlayerNotification carries the page's WebGameStatusViewInfo, while
     * HidePlayerNotification below carries nothing.
     */
    data class ShowPlayerNotification(val viewInfo: WebGameStatusViewInfo) : WebJsEvent()
    data class ShowBottomSheet(val info: ShowBottomSheetInfo) : WebJsEvent()
    data class HapticFeedback(val event: HapticFeedbackEvent) : WebJsEvent()
    /**
     * The 19 data objects from here on carry nothing; each is a single instance whose toString is
     * its own name, such as PausePlayer.
     */
    data object PausePlayer : WebJsEvent()
    data object PlayPlayer : WebJsEvent()
    data object StopPlayer : WebJsEvent()
    data object HiddenPlayer : WebJsEvent()
    data object ShowPlayerController : WebJsEvent()
    data object HidePlayerController : WebJsEvent()
    data object HidePlayerNotification : WebJsEvent()
    data object CloseWebView : WebJsEvent()
    data object ModalRollingBanner : WebJsEvent()
    data object PushRollingBanner : WebJsEvent()
    data object SafeArea : WebJsEvent()
    /**
     * NeedsPushNotificationPermission and PushNotificationPermission are separate objects, so
     * matching one never matches the other.
     */
    data object NeedsPushNotificationPermission : WebJsEvent()
    data object OpenAppSystemSetting : WebJsEvent()
    data object PushNotificationPermission : WebJsEvent()
    data object ServiceNotification : WebJsEvent()
    data object ViewAttached : WebJsEvent()
    data object ChangedUiType : WebJsEvent()
    data object TvingTalkModeration : WebJsEvent()
    data object ContinuousClipPlaylist : WebJsEvent()
}
