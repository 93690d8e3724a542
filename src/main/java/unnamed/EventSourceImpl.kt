package unnamed

import kotlinx.coroutines.flow.Flow

/** A source of the hosted screen's states, as a flow (MultiCaseSuspendLambda2 id 6 collects the latest). */
class EventSourceImpl(val events: Flow<Any?>)
