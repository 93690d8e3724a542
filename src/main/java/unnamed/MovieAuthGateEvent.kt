package unnamed

/** The auth gate of a content is to be loaded again. */
data class MovieAuthGateEvent(val contentId: String) : MovieInfoEvent
