package unnamed

/** Leaves the live menu screen. */
data object NavigateBack : UriScheme
