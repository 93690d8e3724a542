package unnamed

import androidx.lifecycle.viewModelScope
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.VideoUiEvent.ResetEvent
import unnamed.VideoUiEvent.SelectEvent
import unnamed.VideoUiEvent.ServerEvent

class VideoViewModel(
    val repository: BookmarkDataSource,
    val navigationRepository: BookmarkRepository,
    val sessionRepository: BookmarkRepository,
    val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    val _uiState = MutableStateFlow(BookmarkListState(emptyList(), false, false))
    var sessionId: String? = null
    var visitorId: String? = null
    var deviceAdId: String? = null
    var currentUrl: String? = null
    var productId: String? = null
    var channelId: String? = null
    val _events = MutableSharedFlow<Any>()
    var timerJob: Job? = null

    /**
     * Both subscriptions live in viewModelScope and end when the view model is cleared.
     */
    init {
        val sharedEvents = AppEventBus.events
        sharedEvents.filterIsInstance<BookmarksChangedEvent>()
            .onEach { handleEvent(it) }
            .launchIn(viewModelScope)
        sharedEvents.filterIsInstance<SessionChangedEvent>()
            .onEach { handleEvent(it) }
            .launchIn(viewModelScope)
        // Any running dispatch job is cancelled before a new one starts, so only one
        // dispatchActions loop runs at a time.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            dispatchActions()
        }
    }

    fun handleEvent(event: AppEvent) {
        viewModelScope.launch { processEvent(event) }
    }

    fun onEvent(event: VideoUiEvent) {
        when (event) {
            is VideoEvent -> {
                sessionId = event.sessionId
                visitorId = event.visitorId
                deviceAdId = event.deviceAdId
                currentUrl = event.currentUrl
                productId = event.productId
                channelId = event.channelId
            }

            is SelectEvent -> {
                val targetPid = event.code
                // A code not in the current list is ignored; nothing is toggled or sent.
                val item = _uiState.value.items.find { it.code == targetPid }
                item?.let {
                    val wasBookmarked = it.isBookmarked
                    val isNowBookmarked = !wasBookmarked
                    // The list is flipped at once, before the network calls, so the UI reflects
                    // the toggle immediately.
                    updateItemSelected(targetPid, isNowBookmarked)
                    val channelName = it.channelName
                    // Notification and the bookmark request run as separate coroutines, so neither
                    // waits for the other to finish.
                    viewModelScope.launch { notifyPlayback(targetPid, channelName, isNowBookmarked) }
                    viewModelScope.launch {
                        // The old state is passed along with the new one.
                        toggleBookmark(isNowBookmarked, targetPid, wasBookmarked)
                    }
                }
            }

            is ResetEvent -> {
                val isLoading = event.isLoading
                val hasError = event.hasError
                _uiState.update {
                    it.copy(isLoading = isLoading, hasError = hasError)
                }
            }

            ServerEvent -> {
                // ServerEvent restarts dispatching from scratch and drops the job started in init.
                timerJob?.cancel()
                timerJob = viewModelScope.launch {
                    dispatchActions()
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Logs the bookmark toggle of channel [code] from the bookmark list, with the state it toggles
     * to; the list has no menu, category or section of its own, so those fields stay empty.
     */
    suspend fun notifyPlayback(code: String, channelName: String, isBookmarked: Boolean) {
        analyticsTracker.track(
            LiveChannelBookmarkClick(LiveTvType.LIVE, "bookmark", null, null, null, null, "", true, code, channelName, isBookmarked)
        )
    }

    /** Registers ([isRegister]) or removes the bookmark of [id]; a failure restores the item's selection to [wasSelected]. */
    suspend fun toggleBookmark(isRegister: Boolean, id: String, wasSelected: Boolean) =
        ToggleBookmarkSuspendLambda(this, id, isRegister, wasSelected)()

    /**
     * Loads the bookmarked channels into the list: the first band's channels (none without a band), with the loading
     * and error flags cleared. A failure is only logged and the list stays as it was.
     */
    suspend fun dispatchActions() {
        val result = repository.loadBookmarks()
        result.onSuccess { data ->
            val items = data.bands.firstOrNull()?.items?.filterIsInstance<BookmarkItem>() ?: emptyList()
            _uiState.update { it.copy(items = items, isLoading = false, hasError = false) }
        }
        result.exceptionOrNull()?.let { TvingLog.e("loadBookmarkList error: ${it.message}") }
    }

    /** Bookmarks changed elsewhere, or the user or profile changed: the list is loaded again. */
    suspend fun processEvent(event: AppEvent) {
        dispatchActions()
    }

    /** Sends [action] (a result or a server message) to the screen's event stream. */
    fun launchAction(action: Any) {
        viewModelScope.launch { _events.emit(action) }
    }

    fun updateItemSelected(targetPid: String, isSelected: Boolean) {
        val updatedItems = _uiState.value.items.map { item ->
            if (item.code == targetPid) {
                // Only the selection flag changes; code, title and channel name are copied from
                // the existing item.
                BookmarkItem(item.code, item.imageUrl, item.channelName, isSelected)
            } else {
                item
            }
        }
        _uiState.update { state ->
            state.copy(items = updatedItems)
        }
    }
}
