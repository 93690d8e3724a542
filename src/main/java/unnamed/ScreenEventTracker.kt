package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** An event tracker that publishes every tracked event on its events stream. */
class ScreenEventTracker : EventTracker {
    private val stream = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    override fun trackEvent(category: String?, action: String?, label: String?, value: String?, extra: String?) {
        stream.tryEmit(ScreenTrackedEvent(category, action, label, value, extra))
    }

    override fun getEvents(): kotlinx.coroutines.flow.Flow<Any?> = stream
}
