package unnamed

import android.webkit.WebView

/**
 * @property webView 액션의 webView 객체
 *
 */
data class GetPlanPurchaseInfo(
    val webView: WebView,
    val callback: String
) : WebBridgeAction()
