package unnamed

import com.ralromex.core.webkit.js.model.CloseFloatingWebViewInfo

/**
 * User action that carries the info needed to close a floating web view.
 */
data class CloseFloatingWebView(
    val closeFloatingWebViewInfo: CloseFloatingWebViewInfo,
) : SetUserAction
