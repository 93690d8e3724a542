package unnamed

import android.webkit.JsResult

/** A page's confirm dialog: its message and the result to confirm or cancel. */
data class JsConfirmRequest(val result: JsResult?, val message: String) : WebAction.WebChromeClientAction
