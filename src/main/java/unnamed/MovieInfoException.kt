package unnamed

/** A failure of the movie detail's requests, with the message for the user. */
open class MovieInfoException(val errorMessage: String?) : Exception(errorMessage)
