package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.model.SetUserInfo

/**
 * Bridge event carrying user info along with the WebView it came from.
 */
data class SetUser(val info: SetUserInfo, val view: WebView) : WebBridgeEvent()
