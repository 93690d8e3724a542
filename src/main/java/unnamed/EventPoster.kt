package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Events for a tab that collects them when it is shown. */
class EventPoster { val flow = MutableSharedFlow<Any>(extraBufferCapacity = 8); fun post(event: Any) { flow.tryEmit(event) } }
