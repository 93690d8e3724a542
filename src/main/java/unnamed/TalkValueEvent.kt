package unnamed

/** A value typed or picked on the channel screen (a reaction, a heart count...). */
data class TalkValueEvent(val value: Any?) : TvingTalkHandlerEvent
