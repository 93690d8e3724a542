/*
 * Event wrapping a PlayerFeature, usable both as a share result and as a web JS event.
 */
package unnamed

import com.ralromex.core.webkit.js.model.PlayerFeature

data class ChangePlayerFeature(val playerFeature: PlayerFeature): ShareResult, WebJsEvent {
    override fun toString(): String = "ChangePlayerFeature(playerStatus=$playerFeature)"
}
