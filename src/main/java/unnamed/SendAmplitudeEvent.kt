/*
 * An analytics action that carries one event model to send.
 */
package unnamed

import com.ralromex.core.webkit.js.model.AmplitudeEvent

data class SendAmplitudeEvent(val amplitudeEvent: AmplitudeEvent) : AnalyticsAction
