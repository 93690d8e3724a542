package unnamed

/** The first download started: show the alert about the download [quality] the settings hold. */
data class ShowFirstDownloadAlert(val quality: DownloadQuality) : Action
