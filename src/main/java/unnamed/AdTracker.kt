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
