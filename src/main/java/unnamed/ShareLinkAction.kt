/*
 * Web view command carrying the share details for a link.
 */
package unnamed

import com.ralromex.core.webkit.js.model.WebShareInfo

data class ShareLinkAction(val webShareInfo: WebShareInfo) : WebViewCommand {
    override fun toString(): String = "ShareLink(webShareInfo=$webShareInfo)"
}
