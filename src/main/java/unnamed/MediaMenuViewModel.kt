package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The search screen's view model as DI case 26 builds it: the words searched before, in
 * [history]; a removed word reaches the screen through [refreshHistory]. The history comes from
 * the DI's [searchHistoryReader].
 */
class MediaMenuViewModel(
    val state: SavedStateHandle,
    val pageRepository: PageRepository,
    val pageFilter: PageFilter,
    val serviceCaller: CheckWhiteListUseCase,
    val pageWebBridge: BillingWebBridge,
    val analyticsEventCollector: AnalyticsEventCollector,
    val analyticsTracker: AnalyticsTracker,
    val pageRepository2: PageRepository,
    val analyticsLogger: AnalyticsLogger,
    val featureFlags: FeatureFlags,
    val authStateManager: AuthStateManager,
    val webUrlBuilder: WebUrlBuilder,
    val valueDelegate: ValueDelegate,
    val searchHistoryReader: SearchHistoryReader,
    val searchHistoryReader2: SearchHistoryReader,
    val mediaDelegate: DelegatingWrapper,
    val appServiceCaller2: CheckWhiteListUseCase,
    val menuAnalyticsLogger: AnalyticsLogger,
    val menuDelegate: DelegatingWrapper,
    val rateLimitHandler: RateLimitHandler,
    val menuFormatter: ReservationNotifier,
    val imageLoader: coil.ImageLoader,
    val themeManager: ThemeManager,
) : ViewModel() {
    val repository = SearchHistoryRepository(searchHistoryReader)

    val history = MutableStateFlow<List<String>>(emptyList())

    init {
        refreshHistory()
    }

    fun refreshHistory() {
        history.value = repository.source.store.history()
    }
}
