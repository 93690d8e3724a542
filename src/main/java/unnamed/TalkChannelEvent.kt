package unnamed

/** A Tving Talk channel was chosen: the view model joins [channel]. */
data class TalkChannelEvent(val channel: Any?) : TvingTalkHandlerEvent
