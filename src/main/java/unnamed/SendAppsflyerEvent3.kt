package unnamed

import com.ralromex.core.webkit.js.model.CustomEvent

/**
 * Wraps one CustomEvent so it can be dispatched as a FloatingAction.
 */
data class SendAppsflyerEvent3(val customEvent: CustomEvent) : FloatingAction
