package unnamed

/** The board asks the out-stream ad's player to reset. */
object ResetRequestedEvent : BoardEvent
