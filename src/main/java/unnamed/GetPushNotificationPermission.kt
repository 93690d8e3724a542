/*
 * A BaseEntry carrying one WebView; equality and hashing use that view.
 */
package unnamed

import android.webkit.WebView

data class GetPushNotificationPermission(
    val view: WebView
) : BaseEntry()
