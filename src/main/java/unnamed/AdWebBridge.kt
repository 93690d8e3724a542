package unnamed

import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.lifecycle.ViewModel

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

/** The player's ad state: the ad web UI's bridge while an ad with web controls shows. */
class PlayerAdViewModel : ViewModel() {
    var adWebBridge: AdWebBridge? = null
}
