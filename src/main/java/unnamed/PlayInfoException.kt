package unnamed

/** The play-info request failed with a message for the user. */
class PlayInfoException(errorMessage: String) : MovieInfoException(errorMessage)
