package unnamed

/** One curation of the movie home: its type, its title and the movies it lists. */
data class Curation(
    val curationType: String,
    val curationName: String,
    val movies: List<Movie>,
)
