package unnamed

/**
 * Wraps the result state to show as a dialog.
 */
data class ShowDialog(val content: ResultState) : DialogAction
