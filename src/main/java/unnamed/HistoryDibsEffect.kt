package unnamed

/** One-off effects of [HistoryDibsViewModel] for the dibbed-movies tab. */
sealed interface HistoryDibsEffect {
    /** Nothing is selected for deletion. */
    data object ShowAlert : HistoryDibsEffect
    data object ShowConfirmDialog : HistoryDibsEffect

    /** A load or delete failed. */
    data object ShowNoticeDialog : HistoryDibsEffect
    data class OpenLink(val payload: String) : HistoryDibsEffect

    /** Opens the movie of this code. */
    data class OpenDetail(val payload: String) : HistoryDibsEffect
    data object ScrollToTop : HistoryDibsEffect
}
