package unnamed

/** Asks the intro screen to load its content again. */
data object RefreshRequested
