/*
 * A web JS event carrying one HapticFeedbackEvent, compared by value.
 */
package unnamed

import com.ralromex.core.webkit.js.model.HapticFeedbackEvent

data class HapticFeedbackAction(val event: HapticFeedbackEvent) : WebJsEvent
