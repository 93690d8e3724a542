// The messages a web page sends through the app's web bridge, by family: commands (screen, share,
// navigation, app config, push, analytics), account messages, billing messages and Braze events.
package unnamed

import android.view.View
import android.webkit.WebView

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

interface NavigationCommand : WebCommand
data class OpenExternalUrlCommand(val webView: WebView, val url: String) : NavigationCommand
/** Closes the page's screen; [onClosed] hears whether anything follows. */
data class CloseCommand(val onClosed: (Boolean) -> Unit) : NavigationCommand
object ReLoginCommand : NavigationCommand
data class OpenFloatingWebCommand(val url: String, val nativeAnimated: Boolean) : NavigationCommand

interface AppConfigCommand : WebCommand
data class InitAppConfigCommand(val webView: WebView) : AppConfigCommand
data class SetAccessTokenCommand(val token: String) : AppConfigCommand
object ResetCommand : AppConfigCommand

interface PushCommand : WebCommand
data class CheckNotificationPermissionCommand(val webView: WebView) : PushCommand
data class GetNotificationSettingsCommand(val webView: WebView) : PushCommand
data class OpenAppSettingsCommand(val webView: WebView) : PushCommand
data class OpenNotificationSettingsCommand(val webView: WebView) : PushCommand

interface AnalyticsCommand : WebCommand

interface AccountMessage : WebMessage
/** Account sharing ended: the app forgets the sharing status and restarts. */
object AccountSharingEndedMessage : AccountMessage

interface BillingMessage : WebMessage
data class RequestPurchaseInfoCommand(val webView: WebView, val productIds: List<String>) : BillingMessage
data class PurchaseCommand(
    val webView: WebView,
    val productId: String,
    val productType: String,
    val payload: String?,
    val callbackName: String?,
) : BillingMessage
data class RestoreCommand(val webView: WebView, val productType: String) : BillingMessage
data class PurchasePointCommand(val productId: String) : BillingMessage
object OneTimeRestoreCommand : BillingMessage

/** A custom Braze event with its property names and values. */
data class BrazeEventMessage(val eventName: String, val keys: List<Any?>, val values: List<Any?>) : WebMessage
