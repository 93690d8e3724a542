package unnamed

/** The download list's one-shot events for its screen (beside PlayDownload and ShowErrorDialog). */

/** Show the refresh result message [messageRes]. */
data class RefreshMessage(val messageRes: Int) : Action
