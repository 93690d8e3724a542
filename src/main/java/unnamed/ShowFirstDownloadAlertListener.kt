package unnamed

/**
 * The download screen's listener while its download menu is open (ShowDownloadMenuAction): each download
 * event the screen forwards goes to the callback the action came with.
 */
class ShowFirstDownloadAlertListener(private val callback: Function1<*, *>) : NavigationListener {
    @Suppress("UNCHECKED_CAST")
    override fun onDownloadEvent(event: DownloadEvent, summary: DownloadSummary?) {
        (callback as (Any?) -> Any?).invoke(event)
    }
}
