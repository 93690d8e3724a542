package unnamed

/** Paging of a dibs list: whether another page may be asked for, and whether a load has completed. */
data class DibsListState(
    val page: Int = 0,
    val canLoadMore: Boolean = false,
    val isLoaded: Boolean = false,
)
