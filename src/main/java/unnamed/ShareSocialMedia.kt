/*
 * Share request that can be used as both a WebBridgeCommand and a FloatingAction.
 */
package unnamed

import com.ralromex.core.webkit.js.model.ShareSocialMediaInfo

data class ShareSocialMedia(
    val info: ShareSocialMediaInfo,
) : WebBridgeCommand, FloatingAction
