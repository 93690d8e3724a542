package unnamed

/** The back button. */
data object BackClick : ShortsPlayerEvent
