/*
 * A push command carrying only the WebView it came from.
 */
package unnamed

import android.webkit.WebView

data class OpenNotificationSettingsCommand(val webView: WebView) : PushCommand
