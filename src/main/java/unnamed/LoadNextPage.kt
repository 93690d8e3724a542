package unnamed

/** A paged list reached its end and asks for the next page. */
object LoadNextPage
