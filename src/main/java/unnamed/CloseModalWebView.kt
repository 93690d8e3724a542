/*
 * Modal web view event that wraps one CloseModalWebViewInfo payload.
 */
package unnamed

import com.ralromex.core.webkit.js.model.CloseModalWebViewInfo

data class CloseModalWebView(val info: CloseModalWebViewInfo) : ModalWebViewEvent()
