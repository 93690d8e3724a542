/*
 * Carries a social media share request; it is both a WebJsEvent and a KboEvent.
 */
package unnamed

import com.ralromex.core.webkit.js.model.ShareSocialMediaInfo

data class ShareSocialMediaEvent(val info: ShareSocialMediaInfo) : WebJsEvent, KboEvent
