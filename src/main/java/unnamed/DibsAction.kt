package unnamed

/** What the dibbed-programs tab sends to [HistoryDibsViewModel]. */
sealed interface DibsAction {
    data object ToggleEdit : DibsAction
    data object Refresh : DibsAction
    data object Retry : DibsAction
    data object LoadMore : DibsAction
    data object ScrollToTop : DibsAction

    /** The edit bar's delete button: asks to confirm deleting the selected dibs. */
    data object Filter : DibsAction
    data object ConfirmDelete : DibsAction
    data class ItemClicked(val item: WishHistoryItem) : DibsAction
}
