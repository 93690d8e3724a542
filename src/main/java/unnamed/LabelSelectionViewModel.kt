/*
 * Drives the stand-alone wish history list: state lives in one StateFlow, one-off screen actions
 * go through a buffered channel, and user actions arrive as intents. Loads fetch 30-item pages for
 * the chosen filter and replace or extend the list. Edit mode gathers selected entries, and a
 * confirmed delete sends their codes in one fan API call, then drops them locally. The first page
 * loads on construction.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralromex.core.account.data.remote.service.CommunityV3ApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The stand-alone wish history screen: pages of wished contents under a filter, an edit mode whose
 * selected contents are deleted through the fan API, as the dibs tabs' [HistoryDibsViewModel] does
 * (same page size and content types).
 */
internal class LabelSelectionViewModel(
    private val wishContents: WatchHistoryUseCase,
    private val communityApi: CommunityV3ApiService,
) : ViewModel() {

    /**
     * Starts on the ALL filter, with items null (nothing loaded yet) and an empty selection.
     */
    private val uiState = MutableStateFlow(HistoryWishUiState(1, true, ContentType3.ALL, false, null, false, emptySet()))
    @JvmField
    val uiStateFlow: StateFlow<HistoryWishUiState> = uiState.asStateFlow()

    /**
     * Holds the latest load so that a filter change can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * trySend never suspends here; effects sent before the screen collects wait in the buffer, and
     * each is delivered to only one collector.
     */
    private val effectChannel = Channel<HistoryWishEffect>(Channel.BUFFERED)
    val effects: Flow<HistoryWishEffect> = effectChannel.receiveAsFlow()

    /** The screen's events: its entry into composition refreshes the list. */
    @JvmField
    val events = MessageDispatcher { if ((it as EventEnvelope).event == LabelSelectionEvent) processIntent(HistoryWishIntent.Refresh) }

    /**
     * A Refresh that arrives while this first load runs is dropped by load's isLoading guard.
     */
    init {
        load(reset = true)
    }

    fun processIntent(intent: HistoryWishIntent) {
        when (intent) {
            HistoryWishIntent.Refresh -> load(reset = true)
            HistoryWishIntent.LoadMore -> load(reset = false)
            is HistoryWishIntent.SelectFilter -> {
                if (intent.filter == uiState.value.filterType) return
                loadJob?.cancel()
                // isLoading is reset here because the cancelled job never clears it, and load
                // would otherwise return at once.
                uiState.update { it.copy(filterType = intent.filter, items = null, isLoading = false, isEditMode = false, selectedItems = emptySet()) }
                load(reset = true)
            }
            HistoryWishIntent.ToggleEditMode -> uiState.update { it.copy(isEditMode = !it.isEditMode, selectedItems = emptySet()) }
            HistoryWishIntent.ExitEditMode -> uiState.update { it.copy(isEditMode = false, selectedItems = emptySet()) }
            is HistoryWishIntent.ItemClick -> {
                val state = uiState.value
                if (!state.isEditMode) {
                    effectChannel.trySend(HistoryWishEffect.OpenContent(intent.item))
                } else {
                    val selected = state.selectedItems
                    // Toggles membership: with {A} selected, clicking A leaves {}, and clicking B
                    // gives {A, B}.
                    uiState.update { it.copy(selectedItems = if (intent.item in selected) selected - intent.item else selected + intent.item) }
                }
            }
            // Nothing is deleted here; deletion only starts on ConfirmDelete.
            HistoryWishIntent.DeleteClick -> effectChannel.trySend(
                if (uiState.value.selectedItems.isEmpty()) HistoryWishEffect.ShowSelectPrompt else HistoryWishEffect.ShowDeleteConfirm
            )
            HistoryWishIntent.ConfirmDelete -> deleteSelected()
        }
    }

    /** Loads the first page again (reset) or the page after the last one loaded. */
    private fun load(reset: Boolean) {
        val state = uiState.value
        if (state.isLoading || (!reset && !state.hasMore)) return
        // With page 3 loaded, LoadMore asks for page 4; a reset always asks for page 1.
        val page = if (reset) 1 else state.page + 1
        uiState.update { it.copy(isLoading = true) }
        loadJob = viewModelScope.launch {
            val result = wishContents.fetchByKind(page, PAGE_SIZE, typeOf(state.filterType))
            // If the job was cancelled during the fetch, this throws, and the old filter's page is
            // never written into the state.
            ensureActive()
            // On failure the page number stays, so the next LoadMore retries the same page; a
            // failed reset shows an empty list rather than null.
            uiState.update { current ->
                result.fold(
                    onSuccess = { loaded ->
                        val history = loaded as WishHistory
                        val items = history.items.filterIsInstance<WishContent>()
                        current.copy(
                            page = page,
                            hasMore = history.hasMore,
                            isLoading = false,
                            items = if (reset) items else current.items.orEmpty() + items,
                            resetScroll = reset
                        )
                    },
                    onFailure = { current.copy(isLoading = false, items = if (reset) emptyList() else current.items) }
                )
            }
        }
    }

    private fun deleteSelected() {
        val selected = uiState.value.selectedItems
        // Only WishHistoryItem entries with a code are sent; if none qualify, nothing is called
        // and edit mode stays on.
        val codes = selected.mapNotNull { (it as? WishHistoryItem)?.code }
        if (codes.isEmpty()) return
        viewModelScope.launch {
            runCatching { communityApi.deleteFan(codes.joinToString(","), null, OS_CODE) }
                .onSuccess {
                    // The list is trimmed locally by the selection taken before the call, without
                    // reloading any page.
                    uiState.update { it.copy(items = it.items?.filterNot { item -> item in selected }, isEditMode = false, selectedItems = emptySet()) }
                }
                .onFailure { effectChannel.trySend(HistoryWishEffect.ShowDeleteFailure) }
        }
    }

    private fun typeOf(filter: ContentType3): String = when (filter) {
        ContentType3.ALL -> "all"
        ContentType3.SERIES -> "program"
        ContentType3.MOVIE -> "movie"
    }

    companion object {
        const val PAGE_SIZE = 30
        private const val OS_CODE = "CSOD0200"
    }
}
