package unnamed

import com.ralromex.logger.TvingLog

internal class MediaController(
    private val context: CastPlaybackController,
    private val mapper: AnalyticsTracker2,
    private val useCaseHeartrate: Loader2,
    private val useCaseEndCredit: CheckWhiteListUseCase,
    private val eventProcessor: ShortDramaEventTracker,
    private val playerState: AuthStateManager,
) : androidx.lifecycle.ViewModel() {

    companion object {
        /** The page state before the first series page is loaded (kind 9 resets to it). */
        @JvmField val INITIAL_STATE = SeriesPageState(null, null, 0)

        /**
         * Empty titles and empty lists stand in for the UI state until the first load finishes.
         */
        private val EMPTY_STATE = ShortDramaSpecialBand(
            rowTitle = "",
            rowTitleSub = "",
            items = emptyList(),
            year = emptyList(),
            betweenText = emptyList()
        )
    }

    /** The series list state that StateMachineLambda2 kind 9 resets and reloads: loading flag, items, page, error and the source. */
    val loadingFlow = kotlinx.coroutines.flow.MutableStateFlow(false)
    val itemsFlow = kotlinx.coroutines.flow.MutableStateFlow<Any?>(EmptyItemList.INSTANCE)
    val pageStateFlow = kotlinx.coroutines.flow.MutableStateFlow<Any?>(INITIAL_STATE)
    val errorFlow = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)
    var repository: Any? = null

    private val _isLoading = AppComposeUtils.wrapNullable(false)
    private val _selectedTabs = AppComposeUtils.wrapNullable<List<Any?>>(emptyList())
    private val _uiState = AppComposeUtils.wrapNullable(EMPTY_STATE)
    private val _isFirstLoad = AppComposeUtils.wrapNullable(true)
    private val _isRefreshing = AppComposeUtils.wrapNullable(false)
    private val _errorMessage = AppComposeUtils.wrapNullable(
        null
    )

    /**
     * The arguments request no replay and no extra buffer.
     */
    private val requestChannel = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(0, 0)
    private var fetchJob: kotlinx.coroutines.Job? = null
    private var eventJob: kotlinx.coroutines.Job? = null

    init {
        // The home feed starts loading as soon as the controller is built, without forcing a
        // refresh.
        fetchFeed(path = "/shorts/v1/shortdrama/home", forceRefresh = false)
    }

    // Cancels any running fetch and starts loading the feed at [path].
    fun fetchFeed(path: String, forceRefresh: Boolean) {
        TvingLog.d("ShortDramaSpecialViewModel", "fetch short drama special feed with $path")
        // Cancelling first means at most one fetch runs at a time and a stale result cannot
        // overwrite a newer one.
        fetchJob?.cancel(null)
        fetchJob = CoroutineLaunchers.launch(
            ViewModelScopes.scopeOf(this),
            null,
            null,
            SharedSuspendBlock(forceRefresh, this, path, null, 9),
            3
        )
    }

    // Loads the feed at [path] through the feed loader into the UI state; a forced refresh shows the
    // refresh indicator, any other load the loading one.
    internal suspend fun loadFeed(path: String, forceRefresh: Boolean) {
        if (forceRefresh) _isRefreshing.value = true else _isLoading.value = true
        try {
            useCaseHeartrate.load()
                .onSuccess { data -> (data as? ShortDramaSpecialBand)?.let { _uiState.value = it } }
                .onFailure { TvingLog.d("ShortDramaSpecialViewModel", "fetch $path error ${it.message}") }
        } finally {
            _isLoading.value = false
            _isRefreshing.value = false
            _isFirstLoad.value = false
        }
    }

    // A tab's new state [value] takes the place of the tab [key] in the selected tabs (added when absent).
    internal fun selectTab(key: Any?, value: Any?) {
        val tabs = _selectedTabs.value
        _selectedTabs.value = if (tabs.contains(key)) tabs.map { if (it == key) value else it } else tabs + value
    }

    fun currentSelection(): SelectedCategory? {
        // Only the first ShortDrama tab counts; if there is none, the result is null.
        val contentItem = _selectedTabs.value.find { it is ShortDrama }
        // If no tag is selected, filterTag is the empty string and the index below is -1.
        val filterTag = contentItem?.let { it as? ShortDrama }?.tags
            ?.find { it.selected }
            ?.title.orEmpty()
        return contentItem?.let {
            SelectedCategory(
                index = (it as? ShortDrama)?.tags?.indexOfFirst { tag -> tag.selected } ?: -1,
                filterTag = filterTag,
            )
        }
    }

    fun handleEvent(event: TrackingEvent) {
        // A tracking failure is logged and swallowed so it never reaches the caller.
        runCatching {
            val isFree = (playerState as SignInStateRefresher).signedInFlow.value
            val selection: SelectedCategory? = if (event is SectionItemEvent) {
                val tab = event.section as? ShortDramaSpecialBand
                // Events whose section is not a ShortDramaSpecialBand fall back to the current tab selection.
                if (tab === null) currentSelection()
                else {
                    // A position outside the list gives a null field and so an empty filter tag,
                    // but the position is still kept as the index.
                    val field = tab.year.getOrNull(event.position)
                    val selectedCategory = field?.labels?.joinToString(",") ?: ""
                    SelectedCategory(index = event.position, filterTag = selectedCategory)
                }
            } else currentSelection()
            eventProcessor.track(event, selection, isFree)
        }.onFailure { TvingLog.d("ShortDramaSpecialViewModel", "send event error ${it.message}") }
    }

    override fun onCleared() {
        // Only eventJob is cancelled here; fetchJob is left untouched.
        eventJob?.cancel(null)
    }
}
