package unnamed

/**
 * Sends the click event of an episode detail's download control, as [VodNavigator.logDownloadAction]
 * does for the download menu: pausing, cancelling and (re)starting have their own events, and any
 * other control is a plain download click. Nothing is sent without the content's summary.
 */
object DownloadEventLogger {
    @JvmStatic
    fun log(eventCollector: AnalyticsEventCollector, event: DownloadUiEvent, summary: DownloadSummary?) {
        if (summary == null) return
        val content = EventContent(
            mediaType = ViewUtils2.mapContentType(summary.mediaCode),
            channelCode = summary.channelCode,
            channelName = summary.channelName,
            programCode = summary.programCode,
            programName = summary.programName,
            mediaCode = summary.mediaCode,
            categoryCode = summary.categoryCode,
            categoryName = summary.categoryName,
        )
        val click = when (event) {
            DownloadWaitPause -> DownloadPauseClick(content)
            DownloadWaitCancel -> DownloadCancelClick(content)
            DownloadErrorRetry, DownloadWaitStart -> DownloadRestartClick(content)
            else -> ContentsDownloadClick(content)
        }
        eventCollector.track(click)
    }
}
