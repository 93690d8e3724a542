package unnamed

/** One page of the movie list filtered by a category. */
data class FilteredMoviesResult(
    val items: List<FilteredMovie>,
    val hasMore: Boolean,
)
