package unnamed

/** The player finished with [payload]. */
data class PlayerFinished(val payload: Any?) : UriScheme
