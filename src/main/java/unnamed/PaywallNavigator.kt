package unnamed

import android.app.Activity
import com.ralromex.web.scaleup.type.WebViewType

// The modules WebActionHandler's bridge messages are routed through (kind 21): navigation (the
// paywall), push settings and account sharing.

/** Opens the paywall page that a completed page names: in the web screen. */
class PaywallNavigator {
    fun openPaywall(activity: Activity, url: String) {
        ColorUtils.openWebView(activity, url, WebViewType.DEFAULT)
    }

    fun open(activity: Activity, url: String) = openPaywall(activity, url)
}
