package unnamed

/** Asks the view model to send [message] to the channel. */
data class LaunchEvent(val message: String?) : TvingTalkHandlerEvent
