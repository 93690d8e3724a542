package unnamed

/** The chat connection could not be restored: the channel falls back to polling. */
object ReconnectFailed : TvingTalkHandlerEvent
