package unnamed

/** Whether downloads are paused, and why: no network, or Wi-Fi required and not connected. */
sealed interface DownloadPauseState

object NotPaused : DownloadPauseState

object PausedForNetwork : DownloadPauseState

object PausedForWifi : DownloadPauseState
