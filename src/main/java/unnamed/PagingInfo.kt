package unnamed

/** Whether the list has another page to load. */
data class PagingInfo(val hasNextPage: Boolean)
