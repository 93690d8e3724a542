package unnamed

/** The live card list's closing "show more" row, after a list of 10 or more lives. */
data object ShowMoreMarker : MediaContent
