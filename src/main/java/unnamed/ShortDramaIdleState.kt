package unnamed

/** The player went idle. */
data object ShortDramaIdleState : Prepared
