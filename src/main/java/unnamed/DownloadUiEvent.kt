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
