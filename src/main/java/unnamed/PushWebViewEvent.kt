/*
 * An event that carries the web navigation target to push.
 */
package unnamed

import com.ralromex.core.webkit.js.model.WebNavigationTarget

data class PushWebViewEvent(val target: WebNavigationTarget)
