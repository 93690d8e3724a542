package unnamed

import android.webkit.WebView

/** A page's request to restore its in-app (point) purchases. */
data class RestoreInAppPurchase(
    val webView: WebView,
) : PurchaseBase()
