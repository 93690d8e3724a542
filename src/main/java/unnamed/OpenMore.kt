package unnamed

/** Opens the live "more" screen. */
data object OpenMore : UriScheme
