/*
 * Wraps one AmplitudeEvent as an AnalyticsCommand, so it travels as a WebCommand.
 */
package unnamed

import com.ralromex.core.webkit.js.model.AmplitudeEvent

data class AmplitudeEventCommand(val event: AmplitudeEvent) : AnalyticsCommand
