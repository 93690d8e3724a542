/*
 * Adapter wrapping a CustomEvent, with a toString naming it SendHackleEvent.
 */
package unnamed

import com.ralromex.core.webkit.js.model.CustomEvent

data class SendHackleEventWrapper(val customEvent: CustomEvent) : AbstractAdapter() {
    override fun toString(): String = "SendHackleEvent(customEvent=$customEvent)"
}
