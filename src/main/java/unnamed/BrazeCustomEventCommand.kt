/*
 * An AnalyticsCommand whose only value is one CustomEvent.
 */
package unnamed

import com.ralromex.core.webkit.js.model.CustomEvent

data class BrazeCustomEventCommand(val event: CustomEvent) : AnalyticsCommand
