/*
 * An event holding one WebNavigationTarget, compared by value.
 */
package unnamed

import com.ralromex.core.webkit.js.model.WebNavigationTarget

data class ModalWebViewTargetEvent(val target: WebNavigationTarget)
