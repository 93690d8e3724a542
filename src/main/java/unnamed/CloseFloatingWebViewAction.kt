/*
 * A FloatingAction carrying one CloseFloatingWebViewInfo; as a data class, its equality compares
 * that info.
 */
package unnamed

import com.ralromex.core.webkit.js.model.CloseFloatingWebViewInfo

data class CloseFloatingWebViewAction(
    val closeFloatingWebViewInfo: CloseFloatingWebViewInfo,
) : FloatingAction
