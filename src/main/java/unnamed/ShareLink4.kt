/*
 * A share event; toString prints the label ShareLink, not its class name.
 */
package unnamed

import com.ralromex.core.webkit.js.model.WebShareInfo

data class ShareLink4(val webShareInfo: WebShareInfo): BrazeEvent {
    override fun toString(): String = "ShareLink(webShareInfo=" + webShareInfo + ")"
}
