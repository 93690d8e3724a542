package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Case 41: the episode download sheet: the cast state, the content repository, the coupons and the app's analytics collector. */
class EpisodeDownloadViewModel(
    @JvmField val castStateHolder: CastStateHolder,
    @JvmField val contentRepository: ContentRepository,
    @JvmField val couponStore: CouponStore,
    analyticsEventCollector: javax.inject.Provider<AnalyticsEventCollector>,
) : ViewModel() {
    private val isOfflineState = MutableStateFlow<Boolean?>(null)
    private val programCodeState = MutableStateFlow<String?>(null)

    fun getIsOfflineState(): MutableStateFlow<Boolean?> = isOfflineState

    fun getProgramCodeState(): MutableStateFlow<String?> = programCodeState

    /** The episode download screen's event logs (always on: the screen has no event setting). */
    private val logger = EventSenderImpl(ReactionEventSettings(MutableStateFlow(true)), analyticsEventCollector)

    fun getLogger(): EventSenderImpl = logger
}
