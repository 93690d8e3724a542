package unnamed

/** The VOD player's event bus, held by its view model (no member of it is called there). */
interface EventBus {
    /** Ends the bus once a track controller has detached it (LambdaDispatcher4 case 8). */
    fun dispose()
}
