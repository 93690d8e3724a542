package unnamed

/** A movie's title as the movie lists carry it: the Korean text. */
data class MovieName(val ko: String)
