package unnamed

/** What the stand-alone wish history screen sends to [LabelSelectionViewModel.processIntent]. */
sealed interface HistoryWishIntent {
    /** Loads the first page again under the current filter. */
    data object Refresh : HistoryWishIntent

    /** The grid reached its end: loads the next page, if any. */
    data object LoadMore : HistoryWishIntent

    data class SelectFilter(val filter: ContentType3) : HistoryWishIntent

    /** The edit button: enters or leaves edit mode; leaving clears the selection. */
    data object ToggleEditMode : HistoryWishIntent

    /** Back while editing, or the screen going to the background: leaves edit mode, if on. */
    data object ExitEditMode : HistoryWishIntent

    /** In edit mode the item's selection toggles; otherwise the screen opens it. */
    data class ItemClick(val item: WishContent) : HistoryWishIntent

    /** The edit bar's delete button: asks to confirm, or prompts to select first. */
    data object DeleteClick : HistoryWishIntent

    /** The delete was confirmed in the dialog. */
    data object ConfirmDelete : HistoryWishIntent
}
