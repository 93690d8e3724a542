/*
 * Lets page JavaScript load a URL into the activity's web view, ignoring URLs whose trimmed scheme
 * is javascript in any letter case.
 */
package unnamed

import android.net.Uri
import android.webkit.JavascriptInterface

import com.ralromex.web.legacy.ScaleupWebActivity

class ScaleupWebJsBridge(val activity: ScaleupWebActivity) {
    @JavascriptInterface
    fun onMobileWebToAndroid(targetUrl: String) {
        val scheme = Uri.parse(targetUrl.trim()).scheme
        if (scheme.equals("javascript", ignoreCase = true)) return
        activity.binding.webView.loadUrl(targetUrl)
    }
}
