// The app-wide event stream: bookmark and session changes that view models post and observe.
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

class AppEventBus {
    companion object {
        @JvmField val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    }

    /** Posts [event] to every collector of [events]. */
    suspend fun send(event: Any) = events.emit(event)
}
