package unnamed

/** A screen that handles the download control's events for one content's summary. */
interface DownloadUiEventHandler {
    fun handleUiEvent(event: DownloadUiEvent, summary: DownloadSummary)
}
