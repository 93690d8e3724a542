package unnamed

/** Takes the navigation events that the screens raise. */
interface EventHandler {
    fun onEvent(event: PendingEvent)
}
