package unnamed

import android.webkit.WebView

/** Asks for the purchases of the billing client; [productIds] names the page's callback that gets them. */
data class RequestPurchaseInfoCommand(val webView: WebView, val productIds: String) : BillingMessage
