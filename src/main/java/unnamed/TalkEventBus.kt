package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The Tving Talk screen's one-off events (a delete to confirm...), shared by its sheets. */
object TalkEventBus {
    @JvmField val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
}
