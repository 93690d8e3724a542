package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The cast manager's requests from the screens (a session check when the main screen comes back). */
class CastEventBus {
    val events = MutableSharedFlow<CastSessionAction>(0, 16, BufferOverflow.DROP_OLDEST)
}
