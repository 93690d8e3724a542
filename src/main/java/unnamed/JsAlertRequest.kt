package unnamed

import android.webkit.JsResult

/** A page's alert: its message and the result to confirm once shown. */
data class JsAlertRequest(val result: JsResult?, val message: String) : WebAction.WebChromeClientAction
