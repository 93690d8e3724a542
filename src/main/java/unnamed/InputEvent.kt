package unnamed

/** Text typed into the channel's input field. */
data class InputEvent(val input: String?) : TvingTalkHandlerEvent
