/*
 * Carries one view info value as both a share result and a web JS event.
 */
package unnamed

import com.ralromex.core.webkit.js.model.WebGameStatusViewInfo

data class ShowPlayerNotification(
    val playerCoverViewInfo: WebGameStatusViewInfo
) : ShareResult, WebJsEvent
