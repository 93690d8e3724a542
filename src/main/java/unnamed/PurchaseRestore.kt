package unnamed

import android.webkit.WebView

/** A page's request to restore its plan purchases; the result goes to the page's callback. */
data class PurchaseRestore(
    val webView: WebView,
    val callback: String,
) : WebBridgeAction()
