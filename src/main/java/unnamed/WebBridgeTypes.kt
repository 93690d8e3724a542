package unnamed

import android.webkit.WebView
import com.ralromex.web.scaleup.modalState
import com.ralromex.web.scaleup.type.WebViewType

/**
 * The JavaScript bridges a web screen carries. The first is the page's own bridge (the one a
 * [WebViewType] names, registered through the JavaScript manager); the next three go on every page
 * with the default chrome client. TvingWebActivity picks them by ordinal, so the order is fixed.
 */
enum class BridgeType {
    TVING_ANDROID,
    BRAZE,
    PAYMENT,
    ACCOUNT_TVING,
}

/** Builds the web screens' bridges. */
object WebBridges {
    /**
     * The bridge of [type] for [webView] on a page of [webViewType]: each page call reaches
     * [onAction] as the bridge's request object; [onTransition] runs the screen's enter (true) or
     * exit (false) animation, which the page's own close request plays.
     */
    @JvmStatic
    fun createBridge(
        webView: WebView,
        webViewType: WebViewType,
        type: BridgeType,
        onAction: (Any) -> Unit,
        onTransition: (Boolean) -> Unit,
    ): JsBridge? = when (type) {
        BridgeType.TVING_ANDROID -> TvingAndroidWebBridge().apply {
            actionHandler = onAction
            closeHandler = { onTransition(false) }
            this.webViewType = webViewType
            this.webView = webView
        }
        BridgeType.BRAZE -> BrazeBridge().apply {
            eventListener = { event: Any? -> onAction(event!!) }
        }
        BridgeType.PAYMENT -> PaymentBridge().apply {
            onRequest = { request: Any? -> onAction(request!!) }
            this.webView = webView
        }
        BridgeType.ACCOUNT_TVING -> AccountTvingBridge().apply {
            onNavigate = { event -> onAction(event) }
        }
    }
}

/** The page's own bridge of a web screen type: every type uses the app bridge. */
val WebViewType.bridgeType: BridgeType get() = BridgeType.TVING_ANDROID

/**
 * A request from one of the page's bridges: navigation requests go to [ProfileUpdater.navigationEvents]
 * (the screen's navigator opens them), every other request to [ProfileUpdater.webCommands].
 */
fun ProfileUpdater.onBridgeAction(action: Any) {
    if (action is TvingShowDialogAction || action is CloseModalWebViewAction) {
        // Dialogs and the modal close are drawn by the screen's ModalDispatcher.
        modalState.value = action
    } else if (action is WebNavigationEvent) {
        navigationChannel.trySend(action)
    } else {
        webCommandChannel.trySend(action)
    }
}

/**
 * The WebView set-up of the web screens: JavaScript and DOM storage on, pages may play media
 * without a tap, and the app's user agent.
 */
class WebDefaultParams(private val context: android.content.Context) {
    /** The user agent the web screens send (the system web view's). */
    val userAgent: String get() = DefaultUserAgentSource(context).userAgent

    fun configure(settings: android.webkit.WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.userAgentString = userAgent
    }

    /** A URL that a bridge handed over, with its scheme normalised (e.g. "HTTPS://" to "https://"). */
    fun resolveUrl(url: String): String = android.net.Uri.parse(url).normalizeScheme().toString()
}

/** The web screens' WebView set-up, over the view model's device context. */
val ProfileUpdater.defaultParams: WebDefaultParams get() = WebDefaultParams(deviceInfo.context)
