/*
 * A push command that carries only the WebView it came from.
 */
package unnamed

import android.webkit.WebView

data class OpenAppSettingsCommand(val webView: WebView) : PushCommand
