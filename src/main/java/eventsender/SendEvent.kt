package eventsender

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** A screen's event bus: the events it sends, for whoever collects them. */
class SendEvent {
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventFlow: SharedFlow<Any> = events

    fun send(event: Any) {
        events.tryEmit(event)
    }
}
