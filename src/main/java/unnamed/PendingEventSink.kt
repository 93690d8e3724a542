package unnamed

/** Navigation events raised from a view model (MainViewModel's eventHandler): they wait in [events] for the screen that collects them. */
class PendingEventSink : EventHandler {
    val events = kotlinx.coroutines.flow.MutableSharedFlow<PendingEvent>(extraBufferCapacity = 16)

    override fun onEvent(event: PendingEvent) {
        events.tryEmit(event)
    }
}
