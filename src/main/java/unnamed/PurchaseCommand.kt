/*
 * A web view's request to buy a product, answered through callbackName.
 */
package unnamed

import android.webkit.WebView

data class PurchaseCommand(
    val webView: WebView,
    val productId: String,
    val productType: String,
    val payload: String?,
    val callbackName: String,
) : BillingMessage
