/*
 * A push command that holds the web view for a notification permission check.
 */
package unnamed

import android.webkit.WebView

data class CheckNotificationPermissionCommand(val webView: WebView) : PushCommand
