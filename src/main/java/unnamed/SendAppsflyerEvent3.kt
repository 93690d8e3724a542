package unnamed

import com.ralromex.core.webkit.js.model.CustomEvent

/**
 * Wraps one CustomEvent so it can be dispatched as a SetUserAction.
 */
data class SendAppsflyerEvent3(val customEvent: CustomEvent) : SetUserAction
