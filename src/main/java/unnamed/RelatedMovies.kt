/*
 * Holds the movie items shown as the related movies list.
 */
package unnamed

data class RelatedMovies(val items: List<MovieItemUi>)
