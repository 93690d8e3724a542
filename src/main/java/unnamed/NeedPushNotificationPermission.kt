/*
 * Carries a WebView as a BaseEntry built with BaseEntry's no-argument constructor.
 */
package unnamed

import android.webkit.WebView

data class NeedPushNotificationPermission(val view: WebView) : BaseEntry()
