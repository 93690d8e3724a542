package unnamed

/** The chat connection is back: polling stops. */
object ReconnectSucceeded : TvingTalkHandlerEvent
