package unnamed

/** Closes the live menu screen. */
data object CloseScreen : UriScheme
