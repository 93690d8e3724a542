package unnamed

/** What HistoryFragment sends to its view model (named apart from the analytics HistoryEvent). */
sealed class HistoryScreenEvent {
    /** Pull to refresh: load the purchase history again from the first page. */
    object Refresh : HistoryScreenEvent()

    /** The list was scrolled to its end: load the next page while more are left. */
    object LoadMore : HistoryScreenEvent()
}
