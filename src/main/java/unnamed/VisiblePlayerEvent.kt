/*
 * A web script event that wraps one player view information value.
 */
package unnamed

import com.ralromex.core.webkit.js.model.PlayerViewInfo

data class VisiblePlayerEvent(val info: PlayerViewInfo) : WebJsEvent
