package unnamed

/** The movie screen is still loading its content. */
object MovieInfoLoading : MovieInfoState
