package unnamed

import androidx.lifecycle.viewModelScope
import com.ralromex.logger.TvingLog
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The notification list screen's view model (DI case 33): the categories with the clicked one, what
 * the list shows, and the page loads of [repository]; the first page loads as the screen opens.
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
    @JvmField val notifications = MutableStateFlow<List<FavoriteContentsResponse.ItemResponse>>(emptyList())

    init {
        viewModelScope.launch {
            // A page shorter than the page size is the last one.
            repository.fetch(1, 20).onSuccess {
                notifications.value = it?.items.orEmpty()
                uiAction.value = if (notifications.value.size < 20) NotificationsComplete else ShowNotificationsAction(combinedState.value)
            }.onFailure { TvingLog.e(it) }
        }
    }
}
