package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The more-bands screen's view model: the bands behind the screen's band address ([url], its "url" argument). Each
 * load request ([loadRequests]) is turned into a band request over [url] and [bandState] (ResultFlowCollector, case
 * 1); the screen's events go out on [events].
 */
class MoreBandsViewModel(
    savedState: SavedStateHandle,
    val movieRepository: MovieRepository,
    val analyticsTracker: AnalyticsTracker,
    val featureHolder: ManagerHolder,
    val menuFormatter: MenuFormatter,
    val authStateManager: AuthStateManager,
    val couponStore: CouponStore,
    val deviceInfo: DeviceInfo,
) : BaseViewModel() {
    val url: String = savedState.get<String>("url").orEmpty()

    /** The bands loaded so far and the key of the next page; null before the first load. */
    val bandState = MutableStateFlow<Any?>(null)
    val loadRequests = MutableSharedFlow<MoreBandsAction>(extraBufferCapacity = 1)
    val events = MutableSharedFlow<MoreBandsEvent>(extraBufferCapacity = 8)

    fun onIntent(intent: MoreBandsAction) {
        loadRequests.tryEmit(intent)
    }

    fun dispatch(intent: MoreBandsAction) = onIntent(intent)

    fun onEvent(event: MoreBandsEvent) {
        events.tryEmit(event)
    }
}
