package unnamed

import android.webkit.WebView

/**
 * Web bridge message that carries only its target WebView; as a data class, its equality compares
 * that view.
 */
data class GetSafeArea(val view: WebView) : WebBridgeMessage()
