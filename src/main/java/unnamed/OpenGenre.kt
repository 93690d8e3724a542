package unnamed

/** Opens the genre [genreCode]. */
data class OpenGenre(val genreCode: String) : UriScheme
