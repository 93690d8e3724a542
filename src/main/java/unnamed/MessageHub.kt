package unnamed

import kotlinx.coroutines.flow.Flow

/** A stream of events that AdRequestCoroutine 4 hands to its handler. */
interface MessageHub {
    val events: Flow<Any?>
}
