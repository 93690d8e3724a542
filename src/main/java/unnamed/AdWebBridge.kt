package unnamed

import android.webkit.WebView

/**
 * The player's bridge to the ad's web UI: the WebView that shows the ad's controls, and the
 * scripts that the app calls on it.
 */
class AdWebBridge(@JvmField val webView: WebView?) {
    companion object {
        /** The call of the ad page's function [function], as evaluateJavascript takes it. */
        @JvmStatic
        fun buildScript(function: String): String = "javascript:$function();"
    }
}
