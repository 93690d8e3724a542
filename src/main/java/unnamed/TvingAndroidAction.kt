package unnamed

import android.webkit.WebView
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

/** The page asks to focus the input of [windowId]. */
data class TvingFocusInputAction(val webView: WebView, val windowId: String) : TvingAndroidAction

/** The page switched the profile. */
data class TvingSetProfileAction(val profile: CurrentProfile, val webView: WebView) : TvingAndroidAction
