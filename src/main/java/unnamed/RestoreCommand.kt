package unnamed

import android.webkit.WebView

/** Restores purchases; [productType] names the page's callback that gets the result. */
data class RestoreCommand(val webView: WebView, val productType: String) : BillingMessage
