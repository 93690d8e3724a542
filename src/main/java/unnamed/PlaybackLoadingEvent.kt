package unnamed

/** The player view's loading event, with its [payload]. */
data class PlaybackLoadingEvent(val payload: LoadingPayload)
