package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Where a web view screen sends its [WebEventType]s; read through [events]. */
class WebEventSink {
    val events = MutableSharedFlow<WebEventType>(extraBufferCapacity = 8)

    fun send(type: WebEventType) {
        events.tryEmit(type)
    }
}
