/*
 * Wraps the web player's info as a web JS event; equal events hold equal info.
 */
package unnamed

import com.ralromex.core.webkit.js.model.WebPlayerInfo

data class PlayerMediaChangeEvent(val info: WebPlayerInfo) : WebJsEvent
