/*
 * Web bridge event carrying the image share result of a rejected share.
 */
package unnamed

import com.ralromex.core.webkit.js.model.ImageShareResult

data class ShareSocialMediaRejected3(val result: ImageShareResult) : WebBridgeEvent {
    override fun toString(): String = "ShareSocialMediaRejected(result=$result)"
}
