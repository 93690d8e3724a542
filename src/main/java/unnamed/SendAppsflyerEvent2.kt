/*
 * Wraps a CustomEvent as an AbstractAdapter; toString names it SendAppsflyerEvent, not
 * SendAppsflyerEvent2.
 */
package unnamed

import com.ralromex.core.webkit.js.model.CustomEvent

data class SendAppsflyerEvent2(val customEvent: CustomEvent) : AbstractAdapter() {
    override fun toString(): String = "SendAppsflyerEvent(customEvent=$customEvent)"
}
