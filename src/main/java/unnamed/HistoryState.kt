package unnamed

/** HistoryFragment's screen state: the loading flag, the purchases shown so far, and the empty-screen message. */
data class HistoryState(
    val isLoading: Boolean = false,
    val items: List<ContentItem4?>? = null,
    val emptyMessage: String? = null,
    val page: Int = 1,
    val hasMore: Boolean = false,
)

/** What HistoryFragment sends to its view model (named apart from the analytics HistoryEvent). */
sealed class HistoryScreenEvent {
    /** Pull to refresh: load the purchase history again from the first page. */
    object Refresh : HistoryScreenEvent()

    /** The list was scrolled to its end: load the next page while more are left. */
    object LoadMore : HistoryScreenEvent()
}
