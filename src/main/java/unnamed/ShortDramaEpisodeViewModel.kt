/*
 * Holds the state of a short-drama episode sheet as flows and keeps the episodes in one sorted,
 * de-duplicated list. Paging calls pass a stored URL to requestEpisodes, which launches the
 * request in the view model's scope, while loadEpisodes merges a page into the list and rebuilds
 * the per-episode auth gates.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ShortDramaEpisodeViewModel(
    val repository: ShortDramaRepository,
    private val gateway: AuthGateway,
) : BaseViewModel() {

    val title = MutableStateFlow<String>("")
    val subtitle = MutableStateFlow<String>("")
    val prevUrl = MutableStateFlow<String>("")
    val selectedCode = MutableStateFlow<String?>(null)
    val categories = MutableStateFlow<List<ShortDramaCategory>>(emptyList())
    val tabs = MutableStateFlow<List<Tab>>(emptyList())
    val episodes = MutableStateFlow<List<ShortsItem>>(emptyList())
    val page = MutableStateFlow(0)
    val selection = MutableStateFlow<List<Int>>(emptyList())
    val position = MutableStateFlow<Int>(-1)
    val events = MutableSharedFlow<UIEvent>()

    val apiUrl = MutableStateFlow<String>("")
    val requestUrl = MutableStateFlow("")

    /** The next and the previous page's episode URLs (fetchNext and fetchPrev load them). */
    val pendingRequest = MutableStateFlow("")
    val pendingRequestAll = MutableStateFlow("")

    // What the episode sheet (ApiInfoFragment) shows.
    val loadState = MutableStateFlow(false)
    val totalCount = MutableStateFlow(0)
    /**
     * These getters return the same flows as title, categories and position, so writes under
     * either name are shared.
     */
    val programTitle get() = title
    val programImageUrl = MutableStateFlow("")
    val seasons get() = categories
    val seasonNames = MutableStateFlow<List<String>>(emptyList())
    val sortOptions = MutableStateFlow<List<String>>(emptyList())
    val currentEpisodeCode = MutableStateFlow("")
    val selectedSeasonIndex get() = position

    /** What the sheet is told once: a failed load and its message. */
    sealed interface UIEvent
    data class ShowError(val message: String) : UIEvent

    var authGates: Map<String, AuthGate> = emptyMap()
    suspend fun loadEpisodes(list: List<ShortsItem>) {
        // New items come first, and distinctBy keeps the first occurrence of each id, so a
        // reloaded episode replaces its older copy before sorting.
        val merged = list + episodes.value
        val distinctEpisodes =
            merged.distinctBy { it.id }.sortedWith(ShortsItemComparator(9))
        this.episodes.emit(distinctEpisodes)
        // Only items with authGateInfo get an entry; a parse that yields null falls back to a
        // default AuthGate.
        authGates = distinctEpisodes.mapNotNull { item ->
            item.authGateInfo?.let { info -> item.id to (gateway.parseAuthGate(info) ?: AuthGate()) }
        }.toMap()
    }

    fun fetchNext() = requestEpisodes(false, pendingRequest.value)

    fun fetchPrev() = requestEpisodes(true, pendingRequestAll.value)

    fun requestEpisodes(refresh: Boolean?, url: String) {
        TvingLog.d("ShortDramaEpisodeViewModel", "apiUrl = ${url}")
        // An empty URL, which is how the paging fields start out, launches nothing.
        if(url.isEmpty()) return
        // viewModelScope cancels the request when the view model is cleared.
        viewModelScope.launch(block = EpisodeRequestTask(this, url, refresh, null, 20))
    }
}
