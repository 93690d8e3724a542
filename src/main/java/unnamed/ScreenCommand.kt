package unnamed

/** Shows the page as a popup or full screen. */
data class ScreenCommand(val isPopup: Boolean) : WebCommand
