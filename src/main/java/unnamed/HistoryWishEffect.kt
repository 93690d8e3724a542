package unnamed

/** One-shot effects of [LabelSelectionViewModel], shown by the screen as dialogs or navigation. */
sealed interface HistoryWishEffect {
    data object ShowSelectPrompt : HistoryWishEffect
    data object ShowDeleteConfirm : HistoryWishEffect
    data object ShowDeleteFailure : HistoryWishEffect
    data class OpenContent(val item: WishContent) : HistoryWishEffect
}
