package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.model.SetUserInfo

/** Event: the web page set its signed-in user on this WebView (the user counterpart of SetProfileEvent). */
data class SetUserAction2(val userInfo: SetUserInfo, val view: WebView) : AbstractEmitter()
