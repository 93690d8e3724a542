package unnamed

/** The movie of this code is to be loaded (the floating web screen's CODE argument). */
data class MovieCodeAction(val code: String)
