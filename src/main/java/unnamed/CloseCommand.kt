package unnamed

/** Closes the page's screen; [onClosed] hears whether anything follows. */
data class CloseCommand(val onClosed: (Boolean) -> Unit) : NavigationCommand
