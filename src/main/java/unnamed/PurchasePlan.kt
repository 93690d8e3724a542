package unnamed

import android.webkit.WebView

/** A page's request to buy (or change to) a plan; the result goes to the page's callback. */
data class PurchasePlan(
    val webView: WebView,
    val callback: String,
    val productId: String,
    val oldPurchaseToken: String?,
    val updateFlag: String?,
) : WebBridgeAction()
