package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The VOD detail's download navigation: plays a downloaded episode through [router], opens the
 * first-download quality notice, shows a download error's dialog and reports each download action.
 */
class VodNavigator(@JvmField val router: DownloadPlayerNavigator) {

    fun playDownloadedContent(activity: Activity, mediaCode: String) = router.launchPlayer(activity, mediaCode)

    fun showDownloadQualityDialog(fragment: Fragment, quality: DownloadQuality) =
        DownloadDialogHelper.showDownloadFirstDialog(fragment, quality)

    fun showDownloadError(
        fragment: Fragment,
        error: Throwable,
        mediaCode: String?,
        listener: DownloadManagerListener,
        eventCollector: AnalyticsEventCollector,
        eventContent: EventContent?,
    ) = DownloadErrorUtil.showDownloadErrorInFragment(fragment, error, router, mediaCode, listener, eventCollector, eventContent)

    /** Sends the click event of a download menu action; nothing is sent without the content's summary. */
    fun logDownloadAction(eventCollector: AnalyticsEventCollector, action: BaseDimensions, summary: DownloadSummary?) {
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
        val event = when (action) {
            is DownloadMenuPlayAction -> DownloadPlayClick(content)
            is PauseState -> DownloadPauseClick(content)
            is CancelAction -> DownloadCancelClick(content)
            is DownloadMenuDeleteAction, is DownloadRemoveAction -> DownloadDeleteClick(content)
            is DownloadResumeAction -> DownloadRestartClick(content)
            else -> ContentsDownloadClick(content)
        }
        eventCollector.track(event)
    }
}
