package unnamed

import android.webkit.WebView
import com.google.gson.annotations.SerializedName
import com.ralromex.core.webkit.js.model.AmplitudeEvent
import com.ralromex.core.webkit.js.model.CloseModalWebViewInfo
import com.ralromex.core.webkit.js.model.CurrentProfile
import com.ralromex.core.webkit.js.model.CustomEvent
import com.ralromex.core.webkit.js.model.DialogInfo
import com.ralromex.core.webkit.js.model.ImageShareResult
import com.ralromex.core.webkit.js.model.SaveImageToAlbumInfo
import com.ralromex.core.webkit.js.model.SetUserInfo
import com.ralromex.core.webkit.js.model.ShareSocialMediaInfo
import com.ralromex.core.webkit.js.model.SocialLoginInfo
import com.ralromex.web.scaleup.type.WebViewType

/**
 * The requests that the page makes through [TvingAndroidWebBridge]. Those that the app answers
 * carry the [WebView] to answer on.
 */
sealed interface TvingAndroidAction

/** The page logged the user out. */
data object Logout : TvingAndroidAction

/** The page signed a user in. */
data class TvingSetUserAction(val info: SetUserInfo, val webView: WebView) : TvingAndroidAction

data class SendAmplitudeEventAction(val event: AmplitudeEvent) : TvingAndroidAction

/** The page asks for the service notification setting. */
data class GetServiceNotificationAction(val webView: WebView) : TvingAndroidAction

/** The page asks whether the push permission must still be requested. */
data class NeedsPushNotificationPermissionAction(val webView: WebView) : TvingAndroidAction

/** The page asks whether the push permission is granted. */
data class GetPushNotificationPermissionAction(val webView: WebView) : TvingAndroidAction

/** The page asks to open [url] outside the app. */
data class OpenUrlAction(val webView: WebView, val url: String) : TvingAndroidAction

/** The page asks to open the app's system settings. */
data class OpenAppSystemSettingAction(val webView: WebView) : TvingAndroidAction

/** The page asks to open [url] in a modal web screen of [webViewType]. */
data class ModalWebViewAction(val url: String, val webViewType: WebViewType) : TvingAndroidAction

/** The page asks to push [url] as a new web screen of [webViewType]. */
data class PushWebViewAction(val url: String, val webViewType: WebViewType) : TvingAndroidAction

/** The page asks to close the screen; [closeHandler] performs the close. */
data class CloseWebViewAction(val closeHandler: (Any) -> Unit) : TvingAndroidAction

/** The page asks to close the modal web screen, then to follow [info]'s next action. */
data class CloseModalWebViewAction(val info: CloseModalWebViewInfo) : TvingAndroidAction

/** The page asks to be reloaded. */
data object RequestReloadAction : TvingAndroidAction

/** The page asks for a native dialog; its buttons answer on [webView]. */
data class TvingShowDialogAction(val webView: WebView, val dialogInfo: DialogInfo) : TvingAndroidAction

/** The page asks to share a link. */
data class TvingShareLinkAction(val title: String, val url: String) : TvingAndroidAction

data class ToastAction(val message: String) : TvingAndroidAction

data class SendAppsflyerEventAction(val customEvent: CustomEvent) : TvingAndroidAction

data class SendBrazeEventAction(val customEvent: CustomEvent) : TvingAndroidAction

/** The page asks for a social login; the token goes back to [webView]. */
data class SocialLoginAction(val info: SocialLoginInfo, val webView: WebView) : TvingAndroidAction

/** The page asks for the app's configuration. */
data class GetInitAppConfigurationInfoAction(val webView: WebView) : TvingAndroidAction

data class SetNavigationBarVisibilityAction(val hidden: Boolean) : TvingAndroidAction

/** The page hands over the access token (not printed by toString). */
class SetAccessTokenAction(val accessToken: String) : TvingAndroidAction

/** The page asks for the safe-area insets. */
data class GetSafeAreaAction(val webView: WebView) : TvingAndroidAction

/** The page asks for a haptic feedback of [hapticType] on [webView]. */
data class TvingHapticFeedbackAction(val webView: WebView, val hapticType: Int) : TvingAndroidAction

data class OpenFloatingWebViewAction(val url: String, val nativeAnimated: Boolean) : TvingAndroidAction

/** An oversized share payload: [result] is answered on [webView]. */
data class ShareSocialMediaRejectedAction(val webView: WebView, val result: ImageShareResult) : TvingAndroidAction

data class ShareSocialMediaAction(val webView: WebView, val info: ShareSocialMediaInfo) : TvingAndroidAction

/** An oversized image payload: [result] is answered on [webView]. */
data class SaveImageToAlbumRejectedAction(val webView: WebView, val result: ImageShareResult) : TvingAndroidAction

data class SaveImageToAlbumAction(val webView: WebView, val info: SaveImageToAlbumInfo) : TvingAndroidAction

/** The payload of focusInput: the window whose input takes the focus. */
data class FocusInputInfo(
    @SerializedName("windowId")
    val windowId: String? = null,
)

/** The page asks to focus the input of [windowId]. */
data class TvingFocusInputAction(val webView: WebView, val windowId: String) : TvingAndroidAction

/** The page switched the profile. */
data class TvingSetProfileAction(val profile: CurrentProfile, val webView: WebView) : TvingAndroidAction

/**
 * The message that WebActionHandler runs (kind 21) for a request of the web screen's bridges: the
 * app bridge's requests, a Braze bridge event and the payment bridge's point purchase and restore;
 * null for a request that the screen answers itself or that has no message.
 */
fun webMessageOf(request: Any): WebMessage? = when (request) {
    is WebMessage -> request
    Logout -> ReLoginCommand
    is TvingSetUserAction -> SetUserInfoCommand(request.info)
    is SendAmplitudeEventAction -> AmplitudeEventCommand(request.event)
    is SetServiceNotificationAction -> UpdatePushInfoCommand(request.push)
    is GetServiceNotificationAction -> GetNotificationSettingsCommand(request.webView)
    is GetPushNotificationPermissionAction -> CheckNotificationPermissionCommand(request.webView)
    is NeedsPushNotificationPermissionAction -> OpenNotificationSettingsCommand(request.webView)
    is OpenUrlAction -> OpenExternalUrlCommand(request.webView, request.url)
    is OpenAppSystemSettingAction -> OpenAppSettingsCommand(request.webView)
    is CloseWebViewAction -> CloseCommand { closed -> request.closeHandler(closed) }
    is TvingShareLinkAction -> ShareTextCommand(request.url, request.title)
    is ToastAction -> ToastCommand(request.message)
    is SendAppsflyerEventAction -> AppsFlyerEventCommand(request.customEvent)
    is SendBrazeEventAction -> BrazeCustomEventCommand(request.customEvent)
    is SendHackleEventAction -> HackleEventCommand(request.customEvent)
    is SocialLoginAction -> SocialLoginCommand(request.info)
    is GetInitAppConfigurationInfoAction -> InitAppConfigCommand(request.webView)
    // A hidden navigation bar shows the page full screen.
    is SetNavigationBarVisibilityAction -> ScreenCommand(!request.hidden)
    is SetAccessTokenAction -> SetAccessTokenCommand(request.accessToken)
    is OpenFloatingWebViewAction -> OpenFloatingWebCommand(request.url, request.nativeAnimated)
    is ShareSocialMediaRejectedAction -> ShareSocialResultCommand(request.webView, request.result)
    is ShareSocialMediaAction -> ShareSocialCommand(request.webView, request.info)
    is SaveImageToAlbumRejectedAction -> SaveImageResultCommand(request.webView, request.result)
    is SaveImageToAlbumAction -> SaveImageCommand(request.webView, request.info)
    is TvingSetProfileAction -> SetCurrentProfileCommand(request.profile)
    // The Braze bridge hands its property names and values as JSON arrays (or comma-separated).
    is SendEvent -> BrazeEventMessage(request.eventName.orEmpty(), namesOf(request.keys), namesOf(request.values))
    is RestoreInAppPurchase -> OneTimeRestoreCommand
    else -> null
}

private fun namesOf(names: String): List<Any?> =
    runCatching { GsonHolder.gson.fromJson(names, List::class.java) as List<Any?> }.getOrNull()
        ?: names.split(",").map { it.trim() }
