package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * Follows the server-side inserted ads of a stream by the clock (their start and end are epoch
 * ms): tells which ad is on and whether its skip button shows, and when every ad has ended.
 */
class AdTracker {
    var adItems: List<AdItem> = emptyList()
    var onCurrentAdChanged: (AdItem?) -> Unit = {}
    var onSkipButtonVisibilityChanged: (SkipButtonVisibility) -> Unit = {}
    var onAllAdsFinished: () -> Unit = {}
    /** The scope that [observeAds] runs in; null until it is started, and again after [finish]. */
    var scope: CoroutineScope? = null
    /** Why the last tracked ads ended. */
    var endReason: SsaiAdEndReason? = null

    suspend fun observeAds() {
        var current: AdItem? = null
        while (true) {
            val now = System.currentTimeMillis()
            val ad = adItems.firstOrNull { now >= (it.startTimeMs ?: Long.MAX_VALUE) && now < (it.endTimeMs ?: 0L) }
            if (ad != current) {
                current = ad
                onCurrentAdChanged(ad)
                onSkipButtonVisibilityChanged(if (ad != null) SkipButtonVisibility.Visible else SkipButtonVisibility.Hidden)
            }
            if (adItems.all { (it.endTimeMs ?: 0L) <= now }) {
                onAllAdsFinished()
                finish(SsaiAdFinished)
                return
            }
            delay(1000)
        }
    }

    fun finish(reason: SsaiAdEndReason) {
        endReason = reason
        adItems = emptyList()
        scope?.let { scope = null; it.cancel() }
    }
}

enum class SkipButtonVisibility { Visible, Hidden }

/** Player view events of the tracked ads ([PlayerViewManager.dispatch]). */
data class AdChanged(val ad: AdItem?)

data class SkipButtonVisibilityChanged(val visibility: SkipButtonVisibility)

/** The ad tracking answer of a stream: its ad breaks, each with its timed ads. */
data class AdTracking(val adBreaks: List<Break>) {
    data class Break(val campaignId: String?, val ads: List<Ad>)

    /** [startTime] is an ISO-8601 instant and [duration] is in seconds. */
    data class Ad(
        val id: String?,
        val creativeId: String?,
        val requestId: String?,
        val position: String?,
        val startTime: String?,
        val duration: Double?,
        val trackingEvents: List<Event>?,
    )

    data class Event(val eventType: String, val url: String?)
}

/** The playing state that the player reports in its watch log: an ad began, or the content plays again after one. */
sealed class ReportedPlayState(val logType: AnalyticsContext)

data object AdPlayingState : ReportedPlayState(AnalyticsContext.AD_START)

data object ContentPlayingState : ReportedPlayState(AnalyticsContext.AD_END)

/** Why an ad ended, as the AD_END watch log tells it. */
object AdEndedNormally : AnalyticsContext("AdEndedNormally")

object AdEndedEarly : AnalyticsContext("AdEndedEarly")

object AdSkippedByUser : AnalyticsContext("AdSkippedByUser")
