/*
 * Keeps the purchase history screen in one MutableStateFlow and derives the item list and the
 * empty state from it with eager stateIn. Every load goes through onEvent, which stores the
 * launched coroutine in loadJob, and init fires the first Refresh. Refresh fetches page 1 and
 * replaces the list, while LoadMore appends the page held in state and then advances it.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralromex.core.data.remote.source.model.history.PurchaseListResponseV3.PurchaseItemResponseV3
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The purchase history screen (HistoryFragment, DI key 15): loads the past purchases through [historyRepository]. */
class HistoryViewModel(
    private val historyRepository: HistoryRepository,
    private val debouncer: Debouncer,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    /**
     * Starts as loading so the screen shows progress before init's refresh finishes, and LoadMore
     * is refused while this flag is true.
     */
    private val _uiState = MutableStateFlow(HistoryState(isLoading = true))
    val uiState: StateFlow<HistoryState> = _uiState

    val items: StateFlow<List<ContentItem4?>?> = _uiState.map { it.items }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The state while the loaded list is empty, else null (the fragment then hides the empty view). */
    val emptyState: StateFlow<HistoryState?> = _uiState.map { if (!it.isLoading && it.items?.isEmpty() == true) it else null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private var loadJob: Job? = null

    init {
        onEvent(HistoryScreenEvent.Refresh)
    }

    fun onEvent(event: HistoryScreenEvent) {
        when (event) {
            HistoryScreenEvent.Refresh -> {
                // A refresh started while another runs replaces it.
                loadJob?.cancel()
                loadJob = viewModelScope.launch { load() }
            }
            HistoryScreenEvent.LoadMore -> {
                // While a page request is pending, or no page is left, no further request is made.
                val state = _uiState.value
                // hasMore starts false, so LoadMore does nothing until the first page has arrived.
                if (state.isLoading || !state.hasMore || loadJob?.isActive == true) return
                loadJob = viewModelScope.launch { loadMore(state.page) }
            }
        }
    }

    private suspend fun load() {
        _uiState.update { it.copy(isLoading = true) }
        historyRepository.fetchPastPurchases(1, PAGE_SIZE).onSuccess { contents ->
            val items = contents.result.filterIsInstance<PurchaseItemResponseV3>()
                .mapIndexed { index, item -> HistoryRepository.toContentItem(index, item) }
            // page becomes 2 so the next LoadMore asks for the second page, and keys run from 0 to
            // size-1 over the filtered items.
            _uiState.update { it.copy(isLoading = false, items = items, page = 2, hasMore = contents.hasMore) }
        }.onFailure {
            // A failed first page leaves an empty list, which emptyState then reports.
            _uiState.update { it.copy(isLoading = false, items = emptyList()) }
        }
    }

    private suspend fun loadMore(page: Int) {
        _uiState.update { it.copy(isLoading = true) }
        historyRepository.fetchPastPurchases(page, PAGE_SIZE).onSuccess { contents ->
            val loaded = _uiState.value.items.orEmpty()
            // Keys continue from the loaded count, so with 30 rows shown the new page's items get
            // keys 30, 31 and on.
            val items = contents.result.filterIsInstance<PurchaseItemResponseV3>()
                .mapIndexed { index, item -> HistoryRepository.toContentItem(loaded.size + index, item) }
            _uiState.update { it.copy(isLoading = false, items = loaded + items, page = page + 1, hasMore = contents.hasMore) }
        }.onFailure {
            // On failure page and hasMore stay the same, so the next LoadMore retries the same
            // page.
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    companion object {
        private const val PAGE_SIZE = 30
    }
}
