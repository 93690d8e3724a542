/*
 * Starts the web activity by class name with the URL and the Parcelable page type as extras.
 */
package unnamed

import android.app.Activity

fun Activity.goToWebView(url: String, type: com.ralromex.web.scaleup.type.WebViewType) = startActivity(android.content.Intent().setClassName(this, "com.ralromex.web.scaleup.TvingWebActivity")
    .putExtra("KEY_URL_RECEIVED_FROM_BRIDGE", url).putExtra("KEY_WEB_VIEW_TYPE", type as android.os.Parcelable))
