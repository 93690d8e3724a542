/*
 * Pairs a WebView with a productId as a PurchaseBase and BillingMessage.
 */
package unnamed

import android.webkit.WebView

data class PurchasePoint(
    val webView: WebView,
    val productId: String
) : PurchaseBase(), BillingMessage
