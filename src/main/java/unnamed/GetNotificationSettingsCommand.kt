/*
 * Push command carrying a WebView; equality compares that WebView.
 */
package unnamed

import android.webkit.WebView

data class GetNotificationSettingsCommand(val webView: WebView) : PushCommand
