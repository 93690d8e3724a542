package unnamed

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow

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
