package unnamed

/** The download list's one-shot events for its screen (beside PlayDownload and ShowErrorDialog). */

/** Show the refresh result message [messageRes]. */
data class RefreshMessage(val messageRes: Int) : Action

/** The pull-to-refresh is over. */
object RefreshFinished : Action

/** Show the offline banner. */
object ShowOfflineBanner : Action

/** Show the download list's popup. */
class ShowPopup : Action

/** The first download started: show the alert about the download [quality] the settings hold. */
data class ShowFirstDownloadAlert(val quality: DownloadQuality) : Action
