package unnamed

import android.webkit.ValueCallback
import android.webkit.WebView

/** Runs [script] on [bridge]'s WebView once the previous script has answered (kind 0). */
class ScriptResultCallback(
    private val kind: Int,
    private val bridge: AdWebBridge,
    private val script: String,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        bridge.webView?.evaluateJavascript(script, null)
    }
}
