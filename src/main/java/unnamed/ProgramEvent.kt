package unnamed

/** One-off effects of [HistoryDibsViewModel] for the dibbed-programs tab. */
sealed interface ProgramEvent {
    /** Nothing is selected for deletion. */
    data object ShowErrorDialog : ProgramEvent
    data object ShowDeleteConfirm : ProgramEvent

    /** A load or delete failed. */
    data object ShowRetryDialog : ProgramEvent
    data class NavigateToProgram(val programCode: String) : ProgramEvent
    data class NavigateToChannel(val channelCode: String) : ProgramEvent

    /** These programs' dibs were deleted; other screens are told by broadcast. */
    data class BroadcastDeleted(val codes: ArrayList<String>) : ProgramEvent
    data object ScrollToTop : ProgramEvent
}
