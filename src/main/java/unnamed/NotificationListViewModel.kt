package unnamed

import androidx.lifecycle.viewModelScope
import com.ralromex.logger.TvingLog
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The notification list screen's view model (DI case 33): the categories with the clicked one, what
 * the list shows, and the page loads of [repository]. Each page holds both categories' lists: the
 * first page loads as the screen opens and sets the categories (clicked as the server's tabs say),
 * and [loadNextPage] appends the next one until a page shorter than the page size comes.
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
    private val loaded = MutableStateFlow<Map<NotificationCategoryType, List<ProgramListItem>>>(emptyMap())
    private var page = 0
    private var loading: Job? = null

    /** The loaded items of the clicked categories. */
    @JvmField val notifications: StateFlow<List<ProgramListItem>> =
        combine(combinedState, loaded) { state, items ->
            state.categories.filter { it.isClicked }.flatMap { items[it.category].orEmpty() }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        loadNextPage()
    }

    /** Loads the page after the last one loaded, unless one is loading or the last page is in. */
    fun loadNextPage() {
        if (uiAction.value is NotificationsComplete || loading?.isActive == true) return
        val next = page + 1
        uiAction.value = NotificationsLoading
        loading = viewModelScope.launch {
            repository.fetch(next, PAGE_SIZE).onSuccess {
                page = next
                if (next == 1) {
                    combinedState.value = CategoryListState(persistentListOf(
                        NotificationCategoryItem(DefaultNotificationCategory, it.reservations.isSelected),
                        NotificationCategoryItem(FavoriteCategory.FAVORITE, it.notifications.isSelected)
                    ))
                    uiState.value = ShowNotificationsAction(combinedState.value)
                }
                loaded.value = mapOf(
                    DefaultNotificationCategory to loaded.value[DefaultNotificationCategory].orEmpty() + it.reservations.items,
                    FavoriteCategory.FAVORITE to loaded.value[FavoriteCategory.FAVORITE].orEmpty() + it.notifications.items
                )
                // A page shorter than the page size in both lists is the last one.
                val last = it.reservations.items.size < PAGE_SIZE && it.notifications.items.size < PAGE_SIZE
                uiAction.value = if (last) NotificationsComplete else ShowNotificationsAction(combinedState.value)
            }.onFailure {
                TvingLog.e(it)
                uiAction.value = ShowNotificationsAction(combinedState.value)
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
