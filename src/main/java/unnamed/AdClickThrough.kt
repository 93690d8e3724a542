package unnamed

/** The ad's click through was tracked. */
data object AdClickThrough
