package unnamed

/** A screen that handles the download actions of its content, with the content's download summary when it has one. */
interface DownloadActionListener {
    fun handleAction(action: BaseDimensions, summary: DownloadSummary?)
}
