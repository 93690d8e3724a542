package unnamed

/** Other editions of a movie; no caller reads its fields. */
class EditionMoviesResponse
