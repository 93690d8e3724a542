package unnamed

/** Movies similar to one movie; no caller reads its fields. */
class SimilarMoviesResponse
