/*
 * Command typed as both a web bridge command and a floating action, carrying one custom event.
 */
package unnamed

import com.ralromex.core.webkit.js.model.CustomEvent

data class SendHackleEventAction(val customEvent: CustomEvent) : WebBridgeCommand, FloatingAction {
    override fun toString(): String = "SendHackleEvent(customEvent=$customEvent)"
}
