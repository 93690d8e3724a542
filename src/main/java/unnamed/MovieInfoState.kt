package unnamed

/** What the movie info screen shows: still loading, or a loaded movie. */
interface MovieInfoState
