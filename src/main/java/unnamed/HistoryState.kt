package unnamed

/** HistoryFragment's screen state: the loading flag, the purchases shown so far, and the empty-screen message. */
data class HistoryState(
    val isLoading: Boolean = false,
    val items: List<ContentItem4?>? = null,
    val emptyMessage: String? = null,
    val page: Int = 1,
    val hasMore: Boolean = false,
)
