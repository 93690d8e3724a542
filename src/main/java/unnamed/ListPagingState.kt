package unnamed

/** Which page of a list has been asked for, and whether the server has more after it. */
data class ListPagingState(val page: Int, val hasNextPage: Boolean)
