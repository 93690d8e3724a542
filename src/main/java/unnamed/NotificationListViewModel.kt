package unnamed

import com.ralromex.core.account.data.remote.service.MyV3ApiService
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The notification list screen's view model (DI case 33): the categories with the clicked one, what
 * the list shows, and the page loads of [repository].
 */
class NotificationListViewModel(
    @JvmField val repository: NotificationPageRepository,
    @JvmField val tracker: PlayerResultMapper,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel() {
    @JvmField val eventLogger = ActionLogger(analyticsTracker)
    @JvmField val combinedState = MutableStateFlow(CategoryListState(persistentListOf()))
    @JvmField val uiState = MutableStateFlow<NotificationListAction>(NotificationsLoading)
    @JvmField val uiAction = MutableStateFlow<NotificationListAction>(NotificationsLoading)
}

/** Pages of the favourites' notification list (bff my/notifications/push). */
class NotificationPageRepository internal constructor(private val service: MyV3ApiService) {
    suspend fun fetch(page: Int, pageSize: Int): Result<FavoriteContentsResponse?> =
        runCatching { service.fetchFavoriteContents(page, pageSize, "CSSD0200", "CSOD0200").result }

    /** [fetch] for the merged collector, which passes its own continuation. */
    fun fetchPage(page: Int, pageSize: Int, continuation: Continuation<*>): Any? =
        (suspend { fetch(page, pageSize) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Result<FavoriteContentsResponse?>>)
}
