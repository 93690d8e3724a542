/*
 * Groups one WebView with its URL, JavaScript bridge interface, client and script manager so they
 * travel together as one value.
 */
package unnamed

import com.ralromex.core.webkit.js.WebJsEventInterface
import com.ralromex.core.webkit.js.WebViewJavascriptManager

data class WebViewBundle(
    val url: String,
    val webView: android.webkit.WebView,
    val webToAppInterface: WebJsEventInterface,
    val uiStateClient: WebViewClientImpl,
    val javascriptManager: WebViewJavascriptManager,
)
