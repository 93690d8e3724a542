/*
 * Wraps a web player mode as a web JS event; equal events hold equal modes.
 */
package unnamed

import com.ralromex.core.webkit.js.model.PlayerMode

data class PlayerModeChangeEvent(val playerMode: PlayerMode) : WebJsEvent
