/*
 * Braze event that carries a single custom event, and its toString matches the data class default.
 */
package unnamed

import com.ralromex.core.webkit.js.model.CustomEvent

data class SendBrazeCustomEvent(val customEvent: CustomEvent) : BrazeEvent {
    override fun toString(): String = "SendBrazeCustomEvent(customEvent=$customEvent)"
}
