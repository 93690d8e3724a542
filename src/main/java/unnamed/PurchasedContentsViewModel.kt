/*
 * Pages the user's purchased contents into one state flow that the screen observes. Each intent
 * runs in its own coroutine on the view model scope. load then reads the current page and filter,
 * fetches one page of PAGE_SIZE items and either replaces or appends the list. Refresh and
 * ChangeFilter restart at page 1, while LoadMore goes on only when more pages remain and nothing
 * is loading. The first refresh starts at construction, and another follows each
 * PurchaseHistoryEvent from the screen.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The purchased contents screen: pages of purchases of the selected type (v4 purchase API). */
class PurchasedContentsViewModel(private val sources: WatchHistorySources) : ViewModel() {
    private val _uiState = MutableStateFlow(PurchasedContentsUiState(1, true, HistoryFilter.ALL, true, null))
    /**
     * Read-only view of the state; only this view model's update calls change it.
     */
    @JvmField val uiStateFlow: StateFlow<PurchasedContentsUiState> = _uiState

    /** The screen's events: its entry into composition refreshes the list. */
    @JvmField
    val events = MessageDispatcher { if ((it as EventEnvelope).event == PurchaseHistoryEvent) processIntent(PurchasedContentsIntent.Refresh) }

    /**
     * Loads the first page as soon as the view model is created, before the screen sends any
     * event.
     */
    init {
        processIntent(PurchasedContentsIntent.Refresh)
    }

    fun processIntent(intent: PurchasedContentsIntent) {
        viewModelScope.launch { handleEvent(intent) }
    }

    suspend fun handleEvent(intent: PurchasedContentsIntent) {
        when (intent) {
            PurchasedContentsIntent.Refresh -> load(isInitial = true)
            // LoadMore is dropped while a page is still loading or when the last answer said no
            // more pages remain.
            PurchasedContentsIntent.LoadMore -> if (_uiState.value.hasMore && !_uiState.value.isLoading) load(isInitial = false)
            is PurchasedContentsIntent.ChangeFilter -> {
                // The filter is stored before load reads the state, so that page 1 is fetched with
                // the new type.
                _uiState.update { it.copy(filterType = intent.filterType) }
                load(isInitial = true)
            }
        }
    }

    private suspend fun load(isInitial: Boolean) {
        val state = _uiState.value
        // For example, after two successful pages state.page is 3, so LoadMore asks for page 3,
        // while Refresh asks for page 1.
        val page = if (isInitial) 1 else state.page
        _uiState.update { it.copy(isLoading = true) }
        // The purchase type path segment by filter, as the watch history sends it.
        val type = when (state.filterType) {
            HistoryFilter.ALL -> "vod"
            HistoryFilter.PROGRAM -> "pgm"
            HistoryFilter.MOVIE -> "mov"
        }
        runCatching {
            sources.repository.fetchPurchasedContentsV4(type, page, PAGE_SIZE, sources.holder.languageCode(), "CSOD0200")
        }.onSuccess { contents ->
            val loaded = contents.result.filterNotNull()
            _uiState.update {
                it.copy(
                    page = page + 1,
                    hasMore = contents.hasMore,
                    isLoading = false,
                    items = if (isInitial) loaded else it.items.orEmpty() + loaded,
                )
            }
        }.onFailure { error ->
            if (error is kotlinx.coroutines.CancellationException) throw error
            // A failed first page leaves an empty list instead of null, which ends the spinner. A
            // failed later page keeps the items and the page number, so the next LoadMore asks for
            // the same page again.
            _uiState.update { it.copy(isLoading = false, items = if (isInitial) emptyList() else it.items) }
        }
    }

    companion object {
        private const val PAGE_SIZE = 30
    }
}
