/*
 * An analytics command that carries one CustomEvent, compared by value.
 */
package unnamed

import com.ralromex.core.webkit.js.model.CustomEvent

data class HackleEventCommand(val event: CustomEvent) : AnalyticsCommand
