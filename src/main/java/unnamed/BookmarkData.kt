/*
 * Pairs a list of bookmark bands with optional pagination data.
 */
package unnamed

data class BookmarkData(
    val bands: List<BookmarkBand>,
    val pagination: Pagination?,
)
