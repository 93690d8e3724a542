package unnamed

val DownloadManager.isDownloading: Boolean get() = !downloadsPaused
