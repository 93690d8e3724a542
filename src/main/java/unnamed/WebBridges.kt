package unnamed

import android.webkit.WebView
import com.ralromex.web.scaleup.type.WebViewType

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
