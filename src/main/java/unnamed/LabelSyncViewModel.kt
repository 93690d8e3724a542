/*
 * Keeps a paged watch history in a state flow and sends one-off navigation and error events
 * through a shared flow. Intents from handleAction each start a coroutine. Loads go through
 * refresh, which builds items from use-case pages and either replaces the list or appends to it.
 * Label toggles and navigator callbacks change single items or trigger a full reload. Refresh runs
 * are serialised by one mutex, and clearing uses a second mutex to drop overlapping calls.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LabelSyncViewModel(
    val watchUseCase: WatchHistoryUseCase,
    val labelUseCase: LabelSyncUseCase,
    val getWatchHistoryUseCase: WatchHistoryUseCase,
    val pairingNavigator: FloatingWebViewNavigator,
    val contextProvider: ContextSaver,
    val analyticsDispatcher: LabelEventSink,
) : BaseViewModel(), LabelEventSink by analyticsDispatcher {

    val _eventFlow = MutableSharedFlow<LabelSyncController.UIEvent>()

    val _state = MutableStateFlow(HistoryWatchUiState(1, true, HistoryFilter.ALL, false, null, false))

    /** The state the watch-history screen (HistoryWatchScreenKt) collects. */
    @JvmField
    val uiState: StateFlow<HistoryWatchUiState> = _state

    // Guards clearWatchHistory against concurrent runs
    val clearMutex = Mutex()

    // Serialises refresh runs so page reads and list updates do not interleave
    private val refreshMutex = Mutex()

    /** The screen's events: its entry into composition reloads the history, as the first load does. */
    @JvmField
    val events = MessageDispatcher { if ((it as EventEnvelope).event == LabelSyncEvent) handleAction(LoadWatchHistory) }

    init {
        // The first page is requested as soon as the view model is built, so the screen starts in
        // a loading state.
        handleAction(LoadWatchHistory)
        _state.map { it.isLoading }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

        _state.map { it.items }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
    }

    /** The watch-history screen's intents (its bound processIntent reference, CallableFlags). */
    fun processIntent(intent: WatchHistoryAction) = handleAction(intent)

    /**
     * Each action runs in its own coroutine, so this returns at once. Ordering between loads comes
     * from refreshMutex, not from the order of launches.
     */
    fun handleAction(action: WatchHistoryAction) {
        viewModelScope.launch {
            when (action) {
                LoadWatchHistory -> refresh(isInitial = true)

                LoadMoreWatchHistory -> refresh(isInitial = false)

                is WatchHistoryAction.Reload -> {
                    refresh(isInitial = true)
                }

                is WatchHistoryAction.ItemClick -> requestLabelInfo(action.item)

                is WatchHistoryAction.EnableLabel -> updateLabel(action.id, action.selected, enabled = true)

                is WatchHistoryAction.DisableLabel -> updateLabel(action.id, action.selected, enabled = false)
            }
        }
    }

    /**
     * Only items whose contentCode equals id change. If the list is still null it stays null, and
     * if no item matches the list is rebuilt unchanged.
     */
    fun updateLabel(id: String, selected: Boolean?, enabled: Boolean) {
        _state.update { state ->
            val newItems = state.items?.map { item ->
                if (item.contentCode == id) {
                    item.copy(isSelected = selected, isEnabled = enabled)
                } else {
                    item
                }
            }
            state.copy(items = newItems)
        }
    }

    /**
     * A second call waits here until the running one finishes, so a load-more reads the page
     * number the previous run stored.
     */
    suspend fun refresh(isInitial: Boolean): Unit = refreshMutex.withLock {
        // A full reload always starts at page 1. Otherwise the next page saved by the last
        // successful run is used.
        val page = if (isInitial) 1 else _state.value.page

        if (isInitial) {
            _state.update { it.copy(isLoading = true) }
        }
        // Content type code by the filter's position
        val type = when (_state.value.filterType.ordinal) {
            0 -> "vod"
            1 -> "pgm"
            2 -> "mov"
            else -> throw NoWhenBranchMatchedException()
        }

        // Pages are requested 25 items at a time.
        val watchResult = watchUseCase.fetchByKind(page, 25, type)

        if (watchResult.isSuccess) {
            val result = watchResult.getOrThrow() as WatchHistoryPage
            _state.update { cq ->
                val newItems = result.items.map { ejg1 ->
                    MenuModel(
                        code = ejg1.code,
                        contentCode = ejg1.contentCode,
                        title = ejg1.title,
                        subTitle = ejg1.subTitle,
                        imageUrl = ejg1.imageUrl,
                        linkUrl = ejg1.linkUrl,
                        totalPlayTime = ejg1.totalPlayTime,
                        lastPlayTime = ejg1.lastPlayTime,
                        remainPlayTime = ejg1.remainPlayTime,
                        voiceTitle = ejg1.voiceTitle,
                        label = ejg1.label,
                        isSelected = null,
                        isEnabled = false,
                    )
                }
                // A full reload replaces the list and load-more appends to it. If nothing was
                // loaded yet, the new page becomes the whole list.
                val allItems = if (isInitial) {
                    newItems
                } else {
                    cq.items?.let { currentItems ->
                        currentItems + newItems
                    } ?: newItems
                }
                // The stored page is the next one to fetch, so after page 1 loads, state holds 2
                // for the next LoadMore.
                cq.copy(
                    page = page + 1,
                    hasMore = result.hasMore,
                    isLoading = false,
                    items = allItems,
                )
            }
        } else {
            // Any failure empties the list, including pages already loaded before a failed
            // load-more.
            _state.update { state ->
                state.copy(
                    isLoading = false,
                    items = emptyList(),
                )
            }
        }
    }

    suspend fun requestLabelInfo(item: MenuModel) {
        // A non-blank link takes precedence over opening the player with the item code. The click
        // result is requested either way, and its failure is only logged.
        if (item.linkUrl.isBlank().not()) {
            _eventFlow.emit(NavigateByScheme4(item.linkUrl))
        } else {
            _eventFlow.emit(NavigateToPlayer(item.code))
        }
        contextProvider.newRequestResult(
            action = EventAction.CLICK,
            oldCc = item.code,
            labelFlag = item.label.labelFlag,
        )
            .onSuccess { attr ->
                analyticsDispatcher.dispatch(attr)
            }.onFailure {
                TvingLog.e(it)
            }
    }

    suspend fun clearWatchHistory() {
        // tryLock makes an overlapping call return at once instead of queuing behind the running
        // clear.
        if (clearMutex.tryLock().not()) {
            return
        }
        try {
            val resultModel = getWatchHistoryUseCase.clearWatchHistory(_state.value.filterType.mapContentType())
            if (resultModel.isSuccess) {
                // The reload runs inside the try, so the clear lock stays held until the list is
                // refreshed.
                refresh(isInitial = true)
            }
            resultModel.onFailure {
                _eventFlow.emit(LabelSyncController.ShowError)
            }
        } finally {
            // The lock is released even if clearing or reloading throws, so later clears are not
            // blocked.
            clearMutex.unlock()
        }
    }

    suspend fun syncLabel(id: String) {
        val result = labelUseCase.fetchLabel(id)
        if (result.isSuccess) {
            // LabelSynced is emitted before the reload, so collectors see it while the old list is
            // still shown.
            _eventFlow.emit(LabelSyncController.LabelSynced)
            refresh(isInitial = true)
        } else {
            _eventFlow.emit(LabelSyncController.ShowError)
        }
    }

    suspend fun openContent(id: String) {
        pairingNavigator.open(id, { syncLabel(id) }, { _eventFlow.emit(LabelSyncController.ShowError) })
    }

    suspend fun openContentWithConfirm(id: String) {
        // The first callback resets the matching item to an unselected, disabled state.
        pairingNavigator.openWithConfirm(id, { updateLabel(id, null, false) }, { syncLabel(id) })
    }

    suspend fun openContentAlternate(id: String) {
        pairingNavigator.openAlternate(id, { syncLabel(id) }, { _eventFlow.emit(LabelSyncController.ShowError) })
    }
}

/** The watch history screen came into composition. */
object LabelSyncEvent
