package unnamed

import com.ralromex.core.cast.event.CastEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The cast manager's events; screens collect [events]. Sending never suspends: the oldest event is dropped when the buffer is full. */
class CastEventSink(replay: Int) {
    private val flow = MutableSharedFlow<CastEvent>(replay, 16, BufferOverflow.DROP_OLDEST)
    val events: SharedFlow<CastEvent> = flow

    fun send(event: CastEvent) {
        flow.tryEmit(event)
    }

    fun emit(event: CastEvent) = send(event)
}
