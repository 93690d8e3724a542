/*
 * Holds the live detail screen's state in one `MutableStateFlow` and sends one-off UI events
 * through `_actionEvent`. Loaders fill the detail, channel list, categories and recommendations
 * from repository results, and each load marks its section `Loading` first. Channel and category
 * results go through `applyStreamResult`, which may first switch to a tab requested through
 * `pendingTabCode`. Bookmark flags are changed optimistically by `updateLabelState`, both on local
 * toggles and on bookmark events from `AppEventBus`. New detail and stream loads cancel the
 * previous job of the same kind, so only the latest request can write its section.
 */
package unnamed


import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.live.player.intent.LivePlayerEvent
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

/**
 * The four `BoardLoader` instances are separate dependencies, each used for a different load, and
 * the two `BookmarkRepository` instances split registration from removal.
 */
class LiveDetailViewModel(
    val liveDetailRepository: BoardLoader,
    val channelRepository: BoardLoader,
    val contentsMapper: RetryPolicy,
    val playInfoRepository: BoardLoader,
    val addBookmarkUseCase: BookmarkRepository,
    val removeBookmarkUseCase: BookmarkRepository,
    val categoryRepository: BoardLoader,
    val logTracker: AnalyticsTracker,
    val userManager: UserManager,
    val uiEventBus: UiEventBus,
    val authStateManager: AuthStateManager,
    val context: Context
) : BaseViewModel() {

    /**
     * `detailJob` is owned by `refreshStream`, while `streamJob` is shared by `playUrl` and
     * `playWithSource`, so starting either of those two cancels a load started by the other.
     */
    var detailJob: Job? = null
    var streamJob: Job? = null
    /**
     * Set only when `contentsMapper` maps a stream result successfully; a failed mapping keeps the
     * previous value.
     */
    var contentsMeta: ContentsMeta? = null

    // Tab code requested from outside; consumed by the next contents result
    var pendingTabCode: String? = null

    /**
     * Every list section starts as `Loading` and `channelCode` starts empty, so the UI shows
     * loading until the first result arrives.
     */
    val _playerState = MutableStateFlow(
        LivePlayerUiState(
            authGate = AuthGate(),
            channelCode = "",
            mediaInfo = null,
            liveDetail = Loading,
            channelList = Loading,
            recommendList = Loading,
            categories = Loading,
            selectedTab = null,
            channelPrograms = ProgramListState.INITIAL,
            showScheduleScreen = false,
            isTimeShiftEnabled = false,
            commerce = null,
            channelBackgroundColor = null
        )
    )
    /**
     * A read-only view of `_playerState`, so collectors outside the class cannot write state.
     */
    val uiState: StateFlow<LivePlayerUiState> get() = _playerState
    /**
     * With no replay, events emitted while nothing collects are lost; the buffer of 64 lets `emit`
     * return without waiting for slow collectors until it fills.
     */
    val _actionEvent = MutableSharedFlow<ScreenEvent>(extraBufferCapacity = 64)

    /** The live player's events (EventDispatchReference kind 27), handed on in order to their collector. */
    val playerEvents = MutableSharedFlow<LivePlayerEvent>(extraBufferCapacity = 64)

    /**
     * `tryEmit` does not suspend; if the 64-slot buffer is full, the event is dropped and the
     * false result is ignored.
     */
    fun onEvent(event: LivePlayerEvent) {
        playerEvents.tryEmit(event)
    }

    init {
        // Keeps bookmark flags in sync with bookmark changes broadcast through the app
        AppEventBus.events.filterIsInstance<BookmarkRegisteredEvent>()
            .onEach { event -> event.codes.forEach { updateLabelState(it, true) } }
            .launchIn(viewModelScope)
        AppEventBus.events.filterIsInstance<BookmarkRemovedEvent>()
            .onEach { event -> event.codes.forEach { updateLabelState(it, false) } }
            .launchIn(viewModelScope)

        // `authGate` is also written by `loadDetail` from the loaded contents, so whichever source
        // writes last decides the value on screen.
        viewModelScope.launch {
            userManager.authGate.collect { gate ->
                _playerState.update { it.copy(authGate = gate) }
            }
        }
    }

    /**
     * The contents result is wrapped in a one-element list because `applyStreamResult` reads tabs
     * only from the first stream.
     */
    suspend fun loadChannelList(code: String) {
        _playerState.update { it.copy(channelList = Loading) }
        channelRepository.getBoardByKind(code)
            .onSuccess { contents -> applyStreamResult(listOf(contents)) }
            .onFailure { e -> _actionEvent.emit(ShowErrorEvent(e)) }
    }

    suspend fun loadCategoryContents(code: String) {
        // A blank code returns before `channelList` is set to `Loading`, so the current list stays
        // visible.
        if (code.isBlank()) return
        _playerState.update { it.copy(channelList = Loading) }
        categoryRepository.getBoardByKind(code)
            .onSuccess { contents -> applyStreamResult(listOf(contents)) }
            .onFailure { e -> _actionEvent.emit(ShowErrorEvent(e)) }
    }

    /**
     * On success, `LiveDetailMeta` is built from the info fields plus the loaded contents, then
     * state and UI events are updated in a fixed order.
     */
    suspend fun loadDetail(code: String, playSelected: Boolean) {
        _playerState.update { it.copy(liveDetail = Loading) }
        liveDetailRepository.getLiveDetailBoard(code)
            .onSuccess { (info, contents) ->
                val detail = LiveDetailMeta(
                    info.code,
                    info.programCode,
                    info.contentCode,
                    info.title,
                    info.type,
                    info.channelName,
                    info.imageUrl,
                    info.logoImageUrl,
                    info.stillShotUrl,
                    info.liveRating,
                    info.viewerCount,
                    info.isBookmarked,
                    info.isTvingTV,
                    info.broadcastStartText,
                    info.broadcastEndText,
                    info.broadcastTimeRangeText,
                    info.tabs,
                    info.isTalkEnabled,
                    info.isTalkAutoOpen,
                    info.label,
                    contents,
                    info.backgroundColor,
                    info.commerce
                )
                // If the contents carry no gate, a default `AuthGate()` replaces any gate already
                // in state.
                val gate = contents.authGate ?: AuthGate()
                // The first tab becomes the selected tab; with no tabs, `selectedTab` is null.
                _playerState.update { state ->
                    state.copy(
                        authGate = gate,
                        liveDetail = Success(detail),
                        selectedTab = info.tabs.firstOrNull(),
                        commerce = detail.commerce,
                        channelBackgroundColor = detail.backgroundColor
                    )
                }
                // The events go out in this order: gate, background image, background colour,
                // commerce link. A null commerce sends a `CommerceEvent` with a null link.
                _actionEvent.emit(AuthGateChangedEvent(gate))
                _actionEvent.emit(
                    BackgroundImageEvent(
                        if (!detail.imagePath.isBlank()) ImageUrlBuilder.build(detail.imagePath) else detail.imageUrl
                    )
                )
                _actionEvent.emit(BackgroundColorEvent(detail.backgroundColor))
                _actionEvent.emit(CommerceEvent(detail.commerce?.linkUrl))
                if (playSelected) {
                    // Reads the tab written just above, so with an empty tab list nothing is
                    // played even when `playSelected` is true.
                    val selectedTab = _playerState.value.selectedTab
                    if (selectedTab != null) {
                        playWithSource(selectedTab, detail.channelName)
                    }
                }
            }
            .onFailure { e -> _actionEvent.emit(ShowErrorEvent(e)) }
    }

    /**
     * `playWithSource` passes the tab's `apiUrl` and the channel name into these two parameters.
     */
    suspend fun loadPlayInfo(programCode: String, streamCode: String) {
        _playerState.update { it.copy(recommendList = Loading) }
        playInfoRepository.getRecommendationBoard(programCode, streamCode)
            .onSuccess { contents ->
                _playerState.update { it.copy(recommendList = Success(contents)) }
            }
            .onFailure { e -> _actionEvent.emit(ShowErrorEvent(e)) }
    }

    suspend fun updateBookmark(
        code: String,
        register: Boolean,
        location: String,
        fromTab: Boolean
    ) {
        val codes = listOf(code)
        // Tab title and 1-based position are logged only when the click came from a tab; otherwise
        // both are null.
        val playbackInfo = getPlaybackInfo()
        logTracker.track(
            BookmarkClickLog(
                LogPage.LIVE_DETAIL,
                null,
                null,
                null,
                if (fromTab) playbackInfo?.tabTitle else null,
                if (fromTab) playbackInfo?.tabPosition else null,
                null,
                fromTab,
                code,
                location,
                register
            )
        )
        if (register) {
            // The flag is set optimistically and reverted on failure
            updateLabelState(code, true)
            addBookmarkUseCase.execute(codes)
                .onSuccess {
                    // The event goes to the app-wide bus; if this instance's own `init` collectors
                    // receive it, they apply the same flag again, which leaves the item unchanged.
                    AppEventBus.events.tryEmit(BookmarkRegisteredEvent(codes))
                    _actionEvent.emit(ShowToastEvent(context.getString(R.string.toast_bookmark_register_success)))
                }
                .onFailure { e ->
                    TvingLog.w("LiveDetail bookmark registration failed: " + e.message)
                    // Reverts the optimistic flag set before the request.
                    updateLabelState(code, false)
                    _actionEvent.emit(ShowErrorEvent(e))
                }
            // Returning here keeps the removal path below from running after a registration.
            return
        }
        // Removal is also optimistic: the flag is cleared first and set back to true if the
        // request fails.
        updateLabelState(code, false)
        removeBookmarkUseCase.execute(codes)
            .onSuccess {
                AppEventBus.events.tryEmit(BookmarkRemovedEvent(codes))
                _actionEvent.emit(ShowToastEvent(context.getString(R.string.toast_bookmark_remove_success)))
            }
            .onFailure { e ->
                TvingLog.w("LiveDetail bookmark unregistration failed: " + e.message)
                updateLabelState(code, true)
                _actionEvent.emit(ShowErrorEvent(e))
            }
    }

    suspend fun openLink(url: String?, eventType: AdEventType) {
        // A null or blank URL does nothing; otherwise the ad event is logged before the link event
        // is sent.
        if (url != null && !url.isBlank()) {
            sendAdEvent(eventType)
            _actionEvent.emit(OpenLinkEvent(url))
        }
    }

    fun autoPlayNext() {
        // Plays the tab marked selected only when categories are loaded, the tab is playable and
        // its code is not blank.
        val categories = _playerState.value.categories
        if (categories is Success<*>) {
            val tab = (categories.data as Iterable<CategoryTab>).firstOrNull { it.isSelected }
            if (tab == null || !tab.isPlayable()) return
            val code = tab.code
            if (code.isBlank()) return
            playUrl(code)
        }
    }

    fun logPlayerEvent(
        tabLabel: String,
        channelName: String,
        muted: Boolean
    ) {
        // `handleAction` passes the action's `fromTab` value in as `muted`, so tab title and
        // position are logged only when that flag is true.
        val playbackInfo = getPlaybackInfo()
        logTracker.track(
            LivePlayerClickLog(
                LogPage.LIVE_DETAIL,
                null,
                muted,
                null,
                null,
                if (muted) playbackInfo?.tabTitle else null,
                if (muted) playbackInfo?.tabPosition else null,
                null,
                tabLabel,
                channelName
            )
        )
    }

    /**
     * Example: tabs [A, B (selected), C] give index 1, so the result is B's title with position
     * "2". It returns null when categories are not loaded or no tab is selected.
     */
    fun getPlaybackInfo(): PlaybackInfo? {
        val categories = _playerState.value.categories
        if (categories is Success<*>) {
            val tabs = categories.data as List<CategoryTab>
            val idx = tabs.indexOfFirst { it.isSelected }
            if (idx == -1) return null
            // Position is reported 1-based
            return PlaybackInfo(tabs[idx].title, (idx + 1).toString())
        }
        return null
    }

    fun buildShareData(): ShareAnalyticsEvent? {
        // Returns null unless the detail has loaded successfully.
        val meta = (_playerState.value.liveDetail as? Success<*>)?.data as LiveDetailMeta?
            ?: return null
        return ShareAnalyticsEvent(
            genreId = meta.code,
            genreName = meta.channelName,
            channelName = meta.channelName,
            programName = if (meta.title.isBlank()) meta.channelName else meta.title,
            episodeId = meta.programCode,
            isEpisode = meta.label.isGrade19
        )
    }

    fun applyStreamResult(streams: List<MultiModel>) {
        // Only the first stream's tabs are used; a null or empty list gives no tabs.
        val tabs = streams.firstOrNull()?.tabs ?: emptyList()

        val pendingTab = pendingTabCode
        // The pending code is cleared before matching, so it is used at most once, even if no tab
        // matches.
        pendingTabCode = null
        if (pendingTab != null) {
            // Requested tabs are matched by the last path segment of their code
            val matchedTab = tabs.firstOrNull {
                // Example: pending "c01" matches the tab code "live/x/C01" because only the text
                // after the last '/' is compared, ignoring case.
                it.code.substringAfterLast('/').equals(pendingTab, ignoreCase = true)
            }
            // A match that is already selected falls through to normal mapping; an unselected
            // match loads that tab instead, and this result is discarded.
            if (matchedTab != null && !matchedTab.isSelected) {
                playUrl(matchedTab.code)
                return
            }
        }

        // True only if a tab is both selected and playable; the value is passed to the mapper.
        val hasDefaultTab = tabs.any { it.isSelected && it.isPlayable() }
        contentsMapper.map(streams, true, hasDefaultTab)
            .onSuccess { mapped ->
                contentsMeta = mapped.meta
                _playerState.update { state ->
                    state.copy(
                        channelList = Success(mapped.items),
                        categories = Success(tabs)
                    )
                }
            }
            .onFailure { e ->
                TvingLog.e(e)
                // This method does not suspend, so the error event is emitted in a new coroutine.
                viewModelScope.launch {
                    _actionEvent.emit(ShowErrorEvent(e))
                }
            }
    }

    fun playUrl(url: String) {
        // A blank URL leaves the running stream job alone.
        if (url.isBlank()) return
        streamJob?.cancel()
        streamJob = viewModelScope.launch {
            loadCategoryContents(url)
        }
    }

    fun playWithSource(stream: NewLiveMetaTab, channelName: String) {
        // Does nothing until the detail has loaded successfully, so a recommendation load never
        // starts without a detail.
        if (_playerState.value.liveDetail !is Success<*>) return
        streamJob?.cancel()
        streamJob = viewModelScope.launch {
            loadPlayInfo(stream.apiUrl, channelName)
        }
    }

    fun dispatchAction(action: LiveDetailAction) {
        // Each action runs in its own coroutine, so a slow action does not hold up later ones.
        viewModelScope.launch {
            handleAction(action)
        }
    }

    private suspend fun handleAction(action: LiveDetailAction) {
        // Actions not listed here are ignored.
        when (action) {
            is LiveDetailAction.ToggleBookmark ->
                updateBookmark(action.code, action.register, action.location, action.fromTab)
            is LiveDetailAction.OpenLink -> openLink(action.url, action.eventType)
            is LiveDetailAction.LoadChannelList -> loadChannelList(action.code)
            is LiveDetailAction.PlayNextTab -> autoPlayNext()
            is LiveDetailAction.LogClick -> logPlayerEvent(action.tabLabel, action.channelName, action.fromTab)
            else -> Unit
        }
    }

    fun refreshStream(url: String, forceRefresh: Boolean) {
        // `forceRefresh` becomes `loadDetail`'s `playSelected`, so a forced refresh also plays the
        // first tab after loading.
        if (url.isBlank()) return
        detailJob?.cancel()
        detailJob = viewModelScope.launch {
            loadDetail(url, forceRefresh)
        }
    }

    fun sendAdEvent(eventType: AdEventType) {
        // Without media info, no ad event is logged.
        val mediaInfo = _playerState.value.mediaInfo ?: return
        logTracker.track(AdEvent(mediaInfo.toLogContent(), eventType))
    }

    // Applies a bookmark flag to matching list items and to the loaded detail
    fun updateLabelState(code: String, selected: Boolean) {
        // Both the list and the detail are computed from this one snapshot and written together in
        // the final update.
        val currentState = _playerState.value
        val meta = (currentState.liveDetail as? Success<*>)?.data as LiveDetailMeta?

        var channelList = currentState.channelList
        if (channelList is Success<*>) {
            channelList = Success((channelList.data as Iterable<ContentItem>).map { item ->
                if (item is ContentCardItem) {
                    val content = item.content
                    // An item matches if either its own code or its channel code equals the
                    // bookmark code, so a channel bookmark marks every item of that channel.
                    if (content.data.code == code || content.data.channelCode == code) {
                        val data = content.data.copy(isBookmarked = selected)
                        // Rebuilds the same content subtype around the copied data, so each card
                        // keeps its kind while only `isBookmarked` changes.
                        val updated = when (content) {
                            is ChannelContent -> ChannelContent(data)
                            is VodContent -> VodContent(data)
                            is MovieContent -> MovieContent(data)
                            is ClipContent -> ClipContent(data)
                            is ProgramContent -> ProgramContent(data)
                            is ScheduleContent -> ScheduleContent(data)
                        }
                        return@map ContentCardItem(updated)
                    }
                }
                item
            })
        }

        // The detail's flag changes only when the code is the detail's own code; otherwise the
        // current detail state is kept as it is.
        val liveDetail = if (meta != null && meta.code == code) {
            Success(meta.copy(isBookmarked = selected))
        } else {
            currentState.liveDetail
        }
        _playerState.update { it.copy(liveDetail = liveDetail, channelList = channelList) }
    }
}
