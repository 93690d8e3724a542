/*
 * A config command that carries the WebView it acts on.
 */
package unnamed

import android.webkit.WebView

data class InitAppConfigCommand(val webView: WebView) : AppConfigCommand
