package unnamed

/** The other editions of a movie that the movie screen offers. */
data class EditionMoviesResult(
    val items: List<EditionMovie>,
)
