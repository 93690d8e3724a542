package unnamed

/**
 * Event asking to open the talk room identified by roomId.
 */
data class OpenTvingTalk(
    val roomId: String,
) : TvingTalkEvent
