/*
 * Exposes two page-callable methods under the bridge name "AccountTving" that turn web calls into
 * navigation events sent to onNavigate. goHome only logs its argument and sends GoHome, while
 * modalLegacyWebView parses its argument into LegacyWebView and sends OpenLegacyWebView only when
 * the parse succeeds.
 */
package unnamed

import android.webkit.JavascriptInterface
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace

class AccountTvingBridge : JsBridge {
    /**
     * Must be assigned before the page calls either method; calling a lateinit property before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onNavigate: (WebNavigationEvent) -> Unit

    override val bridgeName: String
        get() = "AccountTving"

    @JavascriptInterface
    fun goHome(jsonString: String) {
        TvingLog.i("goHome: $jsonString")

        onNavigate.invoke(GoHome)
    }

    @JavascriptInterface
    fun modalLegacyWebView(jsonString: String) {
        TvingLog.d("AccountTving: input jsonString: $jsonString")

        // A JSON-encoded empty string is treated as empty as well
        val jsonObject = if(jsonString.isEmpty() || (jsonString == "\"\"")) {
            TvingLog.d("AccountTving: Empty jsonString")
            null
        } else {
            // A parse exception is logged and becomes null, so bad JSON never reaches the caller
            // as an exception.
            try {
                GsonHolder.gson.fromJson(jsonString, LegacyWebView::class.java)
            } catch (e: Exception) {
                TvingLog.e("AccountTving: parse Error(${e.stringPrintStackTrace})")
                null
            }
        }

        // Empty input and parse failure both end here, so no navigation event is sent.
        jsonObject ?: return

        TvingLog.i("modalLegacyWebView : ($jsonObject)")
        onNavigate.invoke(OpenLegacyWebView(jsonObject))
    }
}
