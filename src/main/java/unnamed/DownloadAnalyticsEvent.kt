/*
 * Analytics events of the download screen. The sealed base tracks every subclass under
 * DownloadScreen, and each subclass is one kind of click. Each one carries the clicked content. An
 * error click also carries an optional message. A recommend click carries nothing, so it is a
 * single object.
 */
package unnamed

/** Events of the download list. */
sealed class DownloadAnalyticsEvent : AnalyticsTrackEvent(DownloadScreen)

class DownloadListContentsClick(val content: EventContent) : DownloadAnalyticsEvent()

class DownloadPlayClick(val content: EventContent) : DownloadAnalyticsEvent()

class DownloadRestartClick(val content: EventContent) : DownloadAnalyticsEvent()

class DownloadCancelClick(val content: EventContent) : DownloadAnalyticsEvent()

class DownloadDeleteClick(val content: EventContent) : DownloadAnalyticsEvent()

class DownloadPauseClick(val content: EventContent) : DownloadAnalyticsEvent()

class DownloadExtensionClick(val content: EventContent) : DownloadAnalyticsEvent()

class DownloadCompleteClick(val content: EventContent) : DownloadAnalyticsEvent()

class DownloadErrorClick(val content: EventContent, val errorMessage: String?) : DownloadAnalyticsEvent()

object DownloadRecommendClick : DownloadAnalyticsEvent()
