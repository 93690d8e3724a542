// The messages a web page sends through the app's web bridge, by family: commands (screen, share,
// navigation, app config, push, analytics), account messages, billing messages and Braze events.
package unnamed

import android.view.View
import android.webkit.WebView
import com.ralromex.core.domain.push.model.PushInfoVo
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

interface WebMessage

interface WebCommand : WebMessage

/** Shows the page as a popup or full screen. */
data class ScreenCommand(val isPopup: Boolean) : WebCommand

interface ShareCommand : WebCommand
object NoOpShareCommand : ShareCommand
data class ShareTextCommand(val text: String, val title: String?) : ShareCommand
data class SetEnabledCommand(val enabled: Boolean) : ShareCommand
data class ToastCommand(val message: String) : ShareCommand
data class ViewTextCommand(val view: View, val text: String) : ShareCommand
data class ViewValueCommand(val view: View, val value: Any?) : ShareCommand
/** Saves the page's image to the album; the page hears back under the request id. */
data class SaveImageCommand(val webView: WebView, val info: SaveImageToAlbumInfo) : ShareCommand
data class SaveImageResultCommand(val webView: WebView, val result: ImageShareResult) : ShareCommand
/** Shares images to a social app (Instagram story). */
data class ShareSocialCommand(val webView: WebView, val info: ShareSocialMediaInfo) : ShareCommand
data class ShareSocialResultCommand(val webView: WebView, val result: ImageShareResult) : ShareCommand

interface NavigationCommand : WebCommand
data class OpenExternalUrlCommand(val webView: WebView, val url: String) : NavigationCommand
/** Closes the page's screen; [onClosed] hears whether anything follows. */
data class CloseCommand(val onClosed: (Boolean) -> Unit) : NavigationCommand
object ReLoginCommand : NavigationCommand
data class OpenFloatingWebCommand(val url: String, val nativeAnimated: Boolean) : NavigationCommand
data class SocialLoginCommand(val info: SocialLoginInfo) : NavigationCommand
/** The page is done; its next action says where the app goes. */
data class CompleteCommand(val result: CloseModalWebViewInfo) : NavigationCommand

interface AppConfigCommand : WebCommand
data class InitAppConfigCommand(val webView: WebView) : AppConfigCommand
data class SetAccessTokenCommand(val token: String) : AppConfigCommand
object ResetCommand : AppConfigCommand
/** A dialog the page asks for; its confirm answers the page ([webView]) with onConfirmDialog({id}). */
data class ShowDialogCommand(val dialogInfo: DialogInfo, val webView: WebView? = null) : AppConfigCommand
data class SetCurrentProfileCommand(val profile: CurrentProfile) : AppConfigCommand
data class SetUserInfoCommand(val userInfo: SetUserInfo) : AppConfigCommand

interface PushCommand : WebCommand
data class CheckNotificationPermissionCommand(val webView: WebView) : PushCommand
data class GetNotificationSettingsCommand(val webView: WebView) : PushCommand
data class OpenAppSettingsCommand(val webView: WebView) : PushCommand
data class OpenNotificationSettingsCommand(val webView: WebView) : PushCommand
data class UpdatePushInfoCommand(val pushInfo: PushInfoVo) : PushCommand

interface AnalyticsCommand : WebCommand
data class AmplitudeEventCommand(val event: AmplitudeEvent) : AnalyticsCommand
data class AppsFlyerEventCommand(val event: CustomEvent) : AnalyticsCommand
data class HackleEventCommand(val event: CustomEvent) : AnalyticsCommand
data class BrazeCustomEventCommand(val event: CustomEvent) : AnalyticsCommand

interface AccountMessage : WebMessage
/** Opens the legacy web screen on [link]'s page, under its title. */
data class OpenScaleupWebCommand(val link: ScaleupWebLink) : AccountMessage
/** A page of the legacy web screen: its address and the title shown above it (either may be missing). */
data class ScaleupWebLink(val url: String?, val title: String?)
/** Account sharing ended: the app forgets the sharing status and restarts. */
object AccountSharingEndedMessage : AccountMessage

interface BillingMessage : WebMessage
/** Asks for the purchases of the billing client; [productIds] names the page's callback that gets them. */
data class RequestPurchaseInfoCommand(val webView: WebView, val productIds: String) : BillingMessage
data class PurchaseCommand(
    val webView: WebView,
    val productId: String,
    val productType: String,
    val payload: String?,
    val callbackName: String,
) : BillingMessage
/** Restores purchases; [productType] names the page's callback that gets the result. */
data class RestoreCommand(val webView: WebView, val productType: String) : BillingMessage
/** The page's point purchase request (PaymentBridge.requestInAppPurchase). */
typealias PurchasePointCommand = PurchasePoint
object OneTimeRestoreCommand : BillingMessage

/** A custom Braze event with its property names and values. */
data class BrazeEventMessage(val eventName: String, val keys: List<Any?>, val values: List<Any?>) : WebMessage
