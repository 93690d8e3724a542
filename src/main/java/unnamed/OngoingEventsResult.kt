package unnamed

import com.ralromex.core.account.domain.model.operator.OngoingEvents

/** One page of ongoing events. */
data class OngoingEventsResult(val events: List<OngoingEvents.Event>)
