/*
 * Handles a JavaScript evaluation result; callbackType 0 casts the target to AdProxyManager and
 * may open its click-through URL, while other types cast it to FragmentLambda and may run it.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

class JsResultCallback(val callbackTarget: Any, val callbackType: Int) : ValueCallback<String?> {
    override fun onReceiveValue(result: String?) {
        when (callbackType) {
            0 -> {
                val adManager = callbackTarget as AdProxyManager
                FileLocator.log("evaluateJavascript fallback 1: $result")
                val isSkipButtonAvailable = "true" == result
                val clickUrl = adManager.getClickThroughUrl()
                // Only a literal "false" together with a URL opens it; a null or "true" result
                // does nothing here.
                if (result == "false" && clickUrl != null) {
                    adManager.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(clickUrl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    FileLocator.log("evaluateJavascript fallback 2 try")
                    adManager.trackEvent(adManager.currentAd, 16)
                }
            }

            else -> {
                val loadCallback = callbackTarget as FragmentLambda
                // Any result except "true", null included, runs the callback.
                if (result != "true") {
                    loadCallback.invoke()
                }
            }
        }
    }
}
