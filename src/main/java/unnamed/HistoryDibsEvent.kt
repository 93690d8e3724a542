package unnamed

/** What the dibbed-movies tab sends to [HistoryDibsViewModel]. */
sealed interface HistoryDibsEvent {
    data object TabReselected : HistoryDibsEvent
    data object ToggleEdit : HistoryDibsEvent
    data object Refresh : HistoryDibsEvent
    data object LoadMore : HistoryDibsEvent

    /** The edit bar's delete button: asks to confirm deleting the selected dibs. */
    data object BulkAction : HistoryDibsEvent

    /** The delete was confirmed in the dialog. */
    data object Confirm : HistoryDibsEvent

    /** The empty view's button. */
    data object EmptyAction : HistoryDibsEvent

    data class ItemSelected(val item: WishHistoryItem) : HistoryDibsEvent
}
