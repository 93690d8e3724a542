package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import okhttp3.HttpUrl.Companion.toHttpUrl
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

class ShortsViewModel(
    private val contextHolder: PreferenceStore,
    val playlistProvider: CastPlaybackController,
    private val navigator: ShortDramaSeasonStore,
    val analytics: CastManagerHolder,
    private val dispatchers: BillingWebBridge,
    private val config: DeviceInfo,
    private val playerUseCase: ProfileImageFetcher,
    val store: AuthGateway,
    appState: AuthStateManager,
    private val webUrlBuilder: WebUrlBuilder,
) : BaseViewModel() {
    private var currentDetail: ShortsEventContent? = null
    var shortsId: String? = null
    var title: String? = null
    private var thumbnailUrl: String? = null
    private var shareUrl: String? = null
    var isLoading: Boolean = false
        private set
    var errorMessage: String? = null
    /** Whether the player is playing now; the chain pages hide their cover while it is. */
    val isPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private var refreshJob: Job? = null
    val isSignedIn: SharedFlow<Any?> = appState.signedInFlow
    var screenType: LayoutOwner = ShortsType2.SHORTS
        private set
    val isCoachShown: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val loadedPlaylist: MutableStateFlow<Any?> = MutableStateFlow(null)
    val authGate: MutableStateFlow<AuthGate> = MutableStateFlow(AuthGate())
    val playlistItems: MutableStateFlow<List<ShortsContent>> = MutableStateFlow(emptyList())
    /**
     * Same flow instance as playlistItems, not a filtered copy.
     */
    val visibleItems: MutableStateFlow<List<ShortsContent>> = playlistItems
    val scrollState: MutableStateFlow<Any?> = MutableStateFlow(ShortDramaNoContentState)
    val currentIndex: MutableStateFlow<Int> = MutableStateFlow(-1)
    val searchQuery: MutableStateFlow<String> = MutableStateFlow("")
    val keyword: MutableStateFlow<String> = MutableStateFlow("")
    val playbackStatus: MutableStateFlow<Any> = MutableStateFlow(ContentLoaded)
    val isMuted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val history: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())
    val isShuffled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val errorText: MutableStateFlow<String> = MutableStateFlow("")
    val selectedPlaylistId: MutableStateFlow<ShortsCategory?> = MutableStateFlow(null)
    val itemSelections: MutableStateFlow<HashMap<String, Boolean>> = MutableStateFlow(HashMap())
    val pendingActions: MutableStateFlow<List<ShortsCategory>> = MutableStateFlow(emptyList())
    /**
     * Both preference-backed flags default to true when no value has been stored.
     */
    val isCoachScreenVisible: MutableStateFlow<Boolean> = MutableStateFlow(contextHolder.getBoolean("KEY_COACH_SCREEN_VISIBLE", true))
    val isShortsTipVisible: MutableStateFlow<Boolean> = MutableStateFlow(contextHolder.getBoolean("KEY_SHORTS_RESIZE_TOOL_TIP_VISIBLE", true))
    val shortsContent: MutableStateFlow<ShortsEventContent?> = MutableStateFlow(null)
    val playlistCode: MutableSharedFlow<Any> = MutableSharedFlow()
    @JvmField
    val currentPosition: MutableStateFlow<Int> = MutableStateFlow(-1)
    val isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val playEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val isFullscreen: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val toastEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val errorState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val sortOrder: MutableStateFlow<Set<Any>> = MutableStateFlow(emptySet())
    val isLiked: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val scrollEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val navigationEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val shareEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val isBookmarked: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val resizeEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val lastPlayedTime: MutableStateFlow<Long> = MutableStateFlow(0L)
    /** The player's position in milliseconds as it plays (the pager reports it with each page change). */
    @JvmField val playbackPosition: MutableStateFlow<Long> = MutableStateFlow(0L)
    val isBuffering: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val qualityLevel: MutableStateFlow<Any> = MutableStateFlow(androidx.media3.common.VideoSize.UNKNOWN)
    val dismissEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val reloadEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val retryEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    /** Each feed item's preload state by media code (the feed collector adds the new items' states). */
    val locale: MutableStateFlow<Any> = MutableStateFlow(emptyMap<String, PreloadState>())
    val totalDuration: MutableStateFlow<Long> = MutableStateFlow(0L)
    val maxDuration: MutableStateFlow<Long> = MutableStateFlow(0L)
    val miniPlayerItems: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())
    val bufferedPosition: MutableStateFlow<Long> = MutableStateFlow(0L)

    init {
        MutableStateFlow("")
        MutableStateFlow("")
    }

    val layoutState: MutableStateFlow<Any?> = MutableStateFlow(ResizeModeOriginal)
    val refreshEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val errorCode: MutableStateFlow<Any?> = MutableStateFlow(null)

    init {
        CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, ShortsTask(6, null, this), 3)
        CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, ShortsTask(5, null, this), 3)
        CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, ShortsTask(4, null, this), 3)
        CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, ShortsTask(3, null, this), 3)
    }

    /**
     * Every playlist item whose parentCodes contain any of the given codes gets its selection set
     * to the flag; other entries in the map are kept. An empty list leaves the map as it was.
     */
    fun applyFilter(list: List<String>?, selected: Boolean) {
        // Works on a copy and assigns it back, so collectors of itemSelections see a new map
        // instead of a changed one.
        val map: HashMap<String, Boolean> = HashMap(itemSelections.value)
        for (item: ShortsContent in playlistItems.value) {
            if (list.isNullOrEmpty()) continue
            // A null list is skipped by the check above, like an empty one.
            for (code in list) {
                if (item.parentCodes.contains(code)) {
                    map.put(item.mediaInfo.mediaCode, selected)
                    // One match is enough to mark the item, so the rest of the codes are skipped.
                    break
                }
            }
        }
        itemSelections.value = map
    }

    /**
     * When disabled, the coach flag and loaded playlist are cleared without fetching. When
     * enabled, a failed fetch yields null, so both fall back to false and null.
     */
    suspend fun updateAutoPlay(enabled: Boolean) {
        val loaded = loadedPlaylist
        val shown = isCoachShown
        if (!enabled) {
            shown.value = false
            loaded.value = null
        } else {
            val profile = playerUseCase.fetch().getOrNull()
            shown.value = profile != null && profile.coachVisible
            loaded.value = profile?.playlist
        }
    }

    companion object {
        /**
         * Builds the playlist URL from the fixed base plus the extra query. An empty code argument
         * reuses the first non-empty "code" value from that query. For example, code "" with query
         * "code=A&x=1" keeps code=A.
         */
        @JvmStatic
        fun buildPlaylistUrl(code: String, query: String): String {
            val builder = "https://www.streaming.example/shorts/v4/playlist".toHttpUrl().newBuilder()
            // An empty query string is skipped, not appended.
            if (query.isNotEmpty()) {
                builder.encodedQuery(query)
            }
            // Every value named "code" in the query, in order.
            val codes: List<String?> = builder.build().queryParameterValues("code")
            // An explicit code always wins over codes found in the query.
            val resolvedCode = if (code.length == 0) {
                codes.firstOrNull { !it.isNullOrEmpty() } ?: ""
            } else {
                code
            }
            // The code parameter is written only when one was given or the query already carried one.
            // If every query value was empty, it is written as "".
            if (code.length > 0 || !codes.isEmpty()) {
                builder.setQueryParameter("code", resolvedCode)
            }
            val url = builder.build()
            // A blank query is dropped so the URL does not end in a bare "?".
            val obj: String? = url.encodedQuery?.let { str: String ->
                if (str.isBlank()) null else str
            }
            val suffix: String? = if (obj != null) "?" + obj else null
            return url.newBuilder().query(null).build().toString() + (suffix ?: "")
        }
    }

    /**
     * Cancels any running refresh before starting a new one, so only one refresh job is kept at a
     * time.
     */
    fun restartRefresh() {
        refreshJob?.cancel()
        refreshJob = null
        refreshJob = CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, RefreshTask(this, null), 3)
        // A finished refresh tells the screen to stop its pull-to-refresh spinner.
        refreshJob?.invokeOnCompletion { pageFlow.tryEmit(true) }
    }

    /** The playlist request for the item [code] with the extra [query]: its playlist address. */
    fun createRequest(code: String, query: String): String = buildPlaylistUrl(code, query)

    fun onQueryChanged(query: String) {
        CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, SharedTask(this, query, null, 22), 3)
    }

    fun currentItem(): ShortsContent? {
        // Returns null while currentIndex is -1 (nothing selected yet) or when it is past the end
        // of the list.
        return playlistItems.value.getOrNull(currentIndex.value)
    }

    fun showCoachIfNeeded() {
        // The task runs only while the resize tooltip preference, default true, is still set.
        val shown = isShortsTipVisible.value
        if (shown) {
            CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, ShortsTask(2, null, this), 3)
        }
    }

    fun onEvent(event: ShortsUserEvent) {
        CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, SharedTask(this, event, null, 23), 3)
    }

    fun onSelectionChanged(source: ShortsPlayerEvent) {
        CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, SharedTask(source, this, null, 24), 3)
    }

    fun onIndexChanged(position: Int) {
        // Two separate jobs are launched with no ordering between them, so the position task does
        // not wait for the first.
        CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, ShortsTask(15, null, this), 3)
        CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, IndexTask(this, position, null, 0), 3)
        settledPage.tryEmit(position)
    }

    fun setMuted(muted: Boolean) {
        CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, ToggleTask(this, muted, null, 2), 3)
    }

    /** A page's request to play its media on its surface (ChangeViewEvent), as onPlaybackChanged. */
    fun dispatch(event: Prepared) = onPlaybackChanged(event)

    fun onPlaybackChanged(state: Prepared) {
        CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, SelectionTask(this, state, null, 0), 3)
    }

    fun openDetail() {
        // Does nothing until shortsContent has been loaded.
        val shortsEventContent = shortsContent.value ?: return
        navigator.dispatcher.dispatch(ShortsShareRequest(shortsEventContent, screenType))
    }

    fun setRefreshing(value: Boolean) {
        CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, ToggleTask(this, value, null, 4), 3)
    }

    /** A playlist address to load in place of the current one; the screen reloads it and clears it. */
    val pendingUrl = MutableStateFlow<String?>(null)

    /** The feed is left for another menu: its items are dropped. */
    fun clearEpisodes() {
        playlistItems.value = emptyList()
    }

    /** Loads the feed's items again. */
    fun updateEpisodes() = restartRefresh()

    /** Whether the page's comments and quality menu show; the page's clicks open and close them. */
    val commentsVisible = MutableStateFlow(false)
    val qualityVisible = MutableStateFlow(false)

    /** The pending auto-hide of the page's controls; a click on them cancels it. */
    var hideJob: Job? = null

    fun setCommentsVisibility(visible: Boolean) {
        commentsVisible.value = visible
    }

    fun setQualityVisibility(visible: Boolean) {
        qualityVisible.value = visible
    }

    fun cancelHideJob() {
        hideJob?.cancel()
        hideJob = null
    }

    /** The resize button's choice; layoutState keeps it for the pages. */
    fun setResizeMode(mode: ResizeMode) {
        layoutState.value = mode
    }

    /** The player's position in milliseconds as it plays. */
    fun onPositionChanged(positionMillis: Long) {
        playbackPosition.value = positionMillis
    }

    /** True while the screen holds playback back (after a reset); resuming the screen lifts it. */
    val isPlaybackBlocked: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /** Media codes the screen does not hand to the player. */
    val blockedMediaCodes: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())
    /** Keeps pull-to-refresh off while the screen is covered. */
    val swipeRefreshLocked: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isResumed: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /** The pages the item fragments bind and preview, by index. */
    val items: MutableStateFlow<List<ShortsPageItem>> = MutableStateFlow(emptyList())

    init {
        // The pages follow the feed's items.
        viewModelScope.launch { playlistItems.collect { list -> items.value = list.map { it.toPageItem() } } }
    }
    /** The pager's selected page: currentIndex itself (onIndexChanged feeds it; -1 before any). */
    val selectedPage: MutableStateFlow<Int> = currentIndex
    /** The page the pager settled on; the pages within one of it bind their media. */
    val settledPage: MutableSharedFlow<Int> = MutableSharedFlow(replay = 1)
    /** What the item fragments' preview sync collects; setResumed feeds pause and resume. */
    val previewEvents: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 1)
    val preloadEvents: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 1)
    val pauseEvents: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
    val resumeEvents: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
    val releaseEvents: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
    /** Whether the screen shows (isResumed itself). */
    val visibilityFlow: MutableStateFlow<Boolean> = isResumed
    /** The first-play log goes out once per view model. */
    var isFirstPlayLogged: Boolean = false
    var screenInfo: ScreenName? = null
    var sourcePageType: String? = null
    var serviceType: String? = null
    var hasSourcePageType: Boolean = false
    /** The playlist address the screen was opened with; a refresh reloads it. */
    var playlistUrl: String = ""
        private set

    fun setPlaybackEnabled(enabled: Boolean) {
        isPlaybackBlocked.value = !enabled
    }

    fun setResumed(resumed: Boolean) {
        isResumed.value = resumed
        (if (resumed) resumeEvents else pauseEvents).tryEmit(Unit)
    }

    /** Hands a playback request to the screen's player through playEvents. */
    fun request(request: Any) {
        viewModelScope.launch { playEvents.emit(request) }
    }

    fun onPlayStarted() {
        isPlaying.value = true
    }

    /** The player reports whether it is playing now. */
    fun onPlayingChanged(playing: Boolean) {
        isPlaying.value = playing
    }

    /** The current item's image, title and share address, as the chain pages hand them to the player. */
    val currentThumbnailImageUrl: String? get() = thumbnailUrl
    val currentTitle: String? get() = title
    val currentShareUrl: String? get() = shareUrl
    /** The text shared with the current item: its title and share address. */
    val currentShareText: String? get() = listOfNotNull(title, shareUrl).joinToString(" ").ifEmpty { null }

    /** Takes a chain page's item as the current one: its image, title and share address (the item's own where none is given). */
    fun sourceMediaLoad(params: PlayerItemParams) {
        thumbnailUrl = params.thumbnailUrl ?: params.content.thumbnailImageUrl
        title = params.title ?: params.content.title
        shareUrl = params.shareUrl ?: params.content.shareLinkUrl
    }

    /** The category whose playlist the feed shows next. */
    fun selectPlaylist(category: ShortsCategory) {
        selectedPlaylistId.value = category
    }

    fun load(url: String) {
        playlistUrl = url
        restartRefresh()
    }

    /** Reloads the pages, searching for [keyword] when one is given. */
    fun reloadPages(recreateUI: Boolean, keyword: String?) {
        if (keyword != null) this.keyword.value = keyword
        restartRefresh()
    }

    /** The pages the screen lays out (items itself); the screen handles only the newest list. */
    val itemsFlow: MutableStateFlow<List<ShortsPageItem>> get() = items
    /** Emits when a refresh has finished. */
    val pageFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(extraBufferCapacity = 1)
    /** Whether pull-to-refresh is held off (swipeRefreshLocked itself). */
    val uiStateFlow: MutableStateFlow<Boolean> get() = swipeRefreshLocked
    /** Programs whose fan registration was removed; the screen tells the fan lists. */
    val actionEvents: MutableSharedFlow<List<Any>> = MutableSharedFlow()
    /** Whether the pager takes swipes. */
    val positionFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /** The chat thread id of the feed; the screen hands it to the player. */
    val bannerFlow: MutableSharedFlow<String> = MutableSharedFlow(replay = 1)

    /** The feed pages that the collector forwards as events. */
    val feedEvents: MutableSharedFlow<ShortsFeed> = MutableSharedFlow()

    /** A feed request failed: the screen shows the error state (playback does not resume under it). */
    suspend fun executeOnError(error: Throwable?) {
        errorState.emit(error)
    }

    /** The player's latest debug report; the pages' debug overlay shows it. */
    val debugInfo: MutableStateFlow<DebugInfo?> = MutableStateFlow(null)

    fun updateDebugInfo(info: DebugInfo) {
        debugInfo.value = info
    }

    /** The last page of a chain was reached: the feed goes on with the chain group's list. */
    fun onLastPageReached() {
        val apiUrl = currentItem()?.group?.apiUrl ?: return
        if (apiUrl.isNotEmpty()) pendingUrl.value = apiUrl
    }

    /** The position (milliseconds) the player reports as the current item's bookmark. */
    fun requestBookmarkUpdate(positionMillis: Long) {
        lastPlayedTime.value = positionMillis
    }

    /**
     * Playback of the current item stopped after most of it was watched: its position is kept and
     * the item counts as watched, so it does not start on its own again.
     */
    fun saveWatchProgress(seconds: Int, progressPercent: Int) {
        lastPlayedTime.value = seconds * 1000L
        val mediaCode = currentItem()?.mediaInfo?.mediaCode ?: return
        if (!history.value.contains(mediaCode)) history.value = history.value + mediaCode
    }

    /** Whether the player is playing, as the player's selection reports it. */
    fun updatePlaybackFlag(playing: Boolean) {
        isPlaying.value = playing
    }

    /** The current item ended: the pager moves to the next one. */
    fun requestNextPlay() {
        viewModelScope.launch { shareEvents.emit(NextItemEvent) }
    }

    /** The addresses of the timed events and ad links already requested. */
    val firedTriggerIds: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())

    /** The event and ad addresses to request; each event address goes out once. */
    val adRequests: MutableSharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 8)

    fun requestAd(url: String) {
        firedTriggerIds.value = firedTriggerIds.value + url
        adRequests.tryEmit(url)
    }

    /** The player's video size, as the resize control reads it. */
    fun shareVideo(size: ShortDramaShareTarget) {
        qualityLevel.value = size
    }

    /** A new category starts its list from the first page. */
    fun resetPaging() {
        playlistItems.value = emptyList()
        currentIndex.value = -1
        currentPosition.value = -1
    }

    fun logCategorySelected(category: ShortsCategory) {
        com.ralromex.logger.TvingLog.d("ShortsPlayer", "category selected: ${category.name} (${category.apiUrl})")
    }

    /** Flips the like of the item [mediaCode] ([wasLiked] is its state before the tap). */
    fun toggleLike(mediaCode: String, wasLiked: Boolean) {
        playlistItems.value = playlistItems.value.map { item ->
            if (item.mediaInfo.mediaCode != mediaCode) item
            else {
                val count = item.like?.count ?: 0
                with(ShortsContent) {
                    item.withLike(ShortsLike(isLiked = !wasLiked, count = if (wasLiked) maxOf(count - 1, 0) else count + 1))
                }
            }
        }
        isLiked.value = !wasLiked
    }
}

/** A feed item as its pager page reads it: its texts, like, button, chain group and media. */
private fun ShortsContent.toPageItem() = ShortsPageItem(
    ShortsLayoutType.Portrait, mediaInfo.mediaCode, title, subTitle, null, thumbnailImageUrl, description, emptyList(),
    ShortsPageItem.Badge(false), like?.let { ShortsLikeInfo(it.isLiked, it.count) }, button,
    ShortsPageItem.Content(mediaInfo.mediaCode), group, mediaInfo,
)

/** Whether the auto-play coach shows for the fetched shorts content (updateAutoPlay): when it can play. */
private val Any.coachVisible: Boolean
    get() = (this as? PlayableContentDetail)?.isPlayable == true

/** The playlist auto-play loads for the fetched shorts content (updateAutoPlay): its playlist URL by its id. */
private val Any.playlist: Any?
    get() = (this as? PlayableContentDetail)?.let { ShortsViewModel.buildPlaylistUrl(it.id, "") }
