package unnamed

/** The page reached, whether it was the last one, and whether the next one is loading. */
data class SearchPagingState(val page: Int, val isLastPage: Boolean, val isLoadingMore: Boolean)
