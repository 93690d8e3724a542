// The modules WebActionHandler's bridge messages are routed through (kind 21): navigation (the
// paywall), push settings and account sharing.
package unnamed

import android.app.Activity
import com.ralromex.web.scaleup.type.WebViewType
import kotlinx.coroutines.CoroutineScope

/** Opens the paywall page that a completed page names: in the web screen. */
class PaywallNavigator {
    fun openPaywall(activity: Activity, url: String) {
        ColorUtils.openWebView(activity, url, WebViewType.DEFAULT)
    }

    fun open(activity: Activity, url: String) = openPaywall(activity, url)
}

/** The navigation commands' module: its [navigator] opens the screens a page asks for. */
class NavigationModule(@JvmField val navigator: PaywallNavigator)

/** The push commands' module: [settings] holds the push preferences (ComponentHolder over PushPreferences). */
class PushModule(@JvmField val settings: ComponentHolder)

/**
 * Reads the stored push settings (kind 6: a page's getNotificationSettings) and hands them to the
 * page through WebActionHandler kind 13 (onServiceNotification).
 */
class PushSettingsTask(
    private val handler: WebBridgeHandler,
    private val pushModule: PushModule,
    private val command: GetNotificationSettingsCommand,
    private val completion: kotlin.coroutines.Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pushInfo = pushModule.settings.loadPushInfo()
        WebActionHandler(handler, command, 13).invoke(pushInfo)
    }
}

/** Where the account sharing status is kept: the app's preference store. */
class AccountSharingLocalSource(@JvmField val preferences: PreferenceStore)

class AccountSharingRepository(@JvmField val local: AccountSharingLocalSource)

/** The account messages' module: [repository] keeps the account sharing status. */
class AccountSharingModule(@JvmField val repository: AccountSharingRepository)

/**
 * The modules that WebActionHandler reads a web screen's bridge messages with (kind 21): the
 * commands' (navigation, push), the account messages' (the app navigator, account sharing) and
 * billing's (the in-app billing client, the point payment, the dispatchers).
 */
fun webBridgeModules(context: android.content.Context, singleton: CoreComponent): Triple<Any?, Any?, Any?> {
    val preferences = singleton.preferenceStoreProvider.get() as PreferenceStore
    val commands = Triple(null, NavigationModule(PaywallNavigator()), PushModule(ComponentHolder(PushPreferences(context, preferences))))
    val account = Triple(
        null,
        singleton.schemeNavigatorProvider.get() as AppNavigator,
        AccountSharingModule(AccountSharingRepository(AccountSharingLocalSource(preferences))),
    )
    val charge = ChargePointRepository(singleton.providerX7.get() as com.ralromex.core.bill.data.remote.service.BillV3ApiService)
    val billing = Triple(
        BillingModule(com.ralromex.inappbilling.InAppBilling(), preferences),
        PaymentModule(BillingWebBridge(singleton.hostNavigator() as Any?), charge),
        singleton.dispatcherProvider(),
    )
    return Triple(commands, account, billing)
}
