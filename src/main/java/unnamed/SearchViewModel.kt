package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The search result list's view model (DI case 31): [uiState] is the loaded result, [loadMoreState]
 * the state of the next-page load, and [repository] loads the next page.
 */
class SearchViewModel(@JvmField val repository: SearchPageRepository) : BaseViewModel() {
    @JvmField val uiState = MutableStateFlow<Any?>(null)
    @JvmField val loadMoreState = MutableStateFlow<Any?>(null)

    /** Loads the next page; a loaded page becomes [uiState], and the load's result [loadMoreState]. */
    fun loadMore() {
        viewModelScope.launch {
            val result = repository.loadMore()
            result.onSuccess { uiState.value = it }
            loadMoreState.value = result
        }
    }
}
