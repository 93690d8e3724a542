package eventsender

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The player's event bus: the toolbars' events (seek-bar drags, content taps) for whoever collects them. */
object PlayerEventSender {
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventFlow: SharedFlow<Any> = events

    fun send(event: Any) {
        events.tryEmit(event)
    }

    operator fun invoke(event: Any) = send(event)
}
