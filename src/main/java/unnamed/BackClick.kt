package unnamed

/** The back button. */
data object BackClick : AdSource2
