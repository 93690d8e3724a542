package unnamed

/** Show the offline banner. */
object ShowOfflineBanner : Action
