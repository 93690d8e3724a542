package unnamed

/** What the download control of an episode's detail reports to its screen. */
sealed interface DownloadUiEvent

/** Retry a failed download. */
object DownloadErrorRetry : DownloadUiEvent

/** Drop a failed download and start over. */
object DownloadErrorReset : DownloadUiEvent

/** Pause a download that is waiting or running. */
object DownloadWaitPause : DownloadUiEvent

/** Cancel a waiting download. */
object DownloadWaitCancel : DownloadUiEvent

/** Start (or resume) the download. */
object DownloadWaitStart : DownloadUiEvent

/** Open the guide of the download error. */
object ErrorGuideClick : DownloadUiEvent

/** A tap on the download overlay. */
object OverlayClick : DownloadUiEvent

/** A screen that handles the download control's events for one content's summary. */
interface DownloadUiEventHandler {
    fun handleUiEvent(event: DownloadUiEvent, summary: DownloadSummary)
}

/** A screen that handles the download actions of its content, with the content's download summary when it has one. */
interface DownloadActionListener {
    fun handleAction(action: BaseDimensions, summary: DownloadSummary?)
}
