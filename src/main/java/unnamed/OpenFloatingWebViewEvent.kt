/*
 * A web JS event that wraps one OpenFloatingWebViewInfo value unchanged.
 */
package unnamed

import com.ralromex.core.webkit.js.model.OpenFloatingWebViewInfo

data class OpenFloatingWebViewEvent(val info: OpenFloatingWebViewInfo) : WebJsEvent
