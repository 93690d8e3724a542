package unnamed

// The download screen's hooks: how its fragments get download events and the window insets.

/** Told of each download event, with the summary of the downloads when there is one. */
interface NavigationListener {
    fun onDownloadEvent(event: DownloadEvent, summary: DownloadSummary?)
}
