package unnamed

/** Analytics of finished and failed downloads. */
interface AnalyticsCollectorHelper {
    fun onDownloadCompleted(content: DownloadContent)
    fun onDownloadFailed(content: DownloadContent, reason: String)
}
