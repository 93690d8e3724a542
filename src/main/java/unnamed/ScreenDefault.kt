package unnamed

/** The events ScreenActionDispatcher sends to its screen's callback, one per dispatcher index. */
object ScreenDefault
