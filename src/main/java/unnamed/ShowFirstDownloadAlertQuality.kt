package unnamed

/** Asks for the download quality before a first download. */
data class ShowFirstDownloadAlertQuality(val quality: DownloadQuality) : Action
