package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.model.SetUserInfo

/**
 * Bridge event carrying user info along with the WebView it came from.
 */
// Renamed from a second class named SetUser (the user handoff with its web view).
data class SetUserEvent(val info: SetUserInfo, val view: WebView) : WebBridgeEvent
