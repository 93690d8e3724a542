package unnamed

import com.ralromex.core.webkit.js.model.CloseFloatingWebViewInfo

/** The floating page asked to close itself. */
data class CloseFloatingWebViewAction(val info: CloseFloatingWebViewInfo) : SetUserAction
