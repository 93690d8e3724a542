/*
 * Runs the live menu screen: it keeps the screen's fields in one MutableStateFlow, `uiState`, and
 * turns UI intents into state changes, one-shot effects or analytics events. `handleIntent` is the
 * single entry point. Each branch updates `uiState` with a compare-and-set loop, launches an
 * effect through `emitEffect`, or calls `eventSink.track`. Board loading is driven by the
 * "API_URL" entry in the saved state, which `saveApiUrl` writes and `modeState` exposes, and by
 * `setRefreshing`, which raises the forced-load flag and bumps a counter. `onLiveBoardLoaded` then
 * turns a board result into layout, categories, menu items and favorites, and `menuItems` and
 * `channelInfo` keep what later rebuilds and log events reuse.
 */
package unnamed

import net.cj.cjhv.gs.tving.common.config.AppConfig
import kotlinx.coroutines.flow.stateIn

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.core.domain.home.model.LabelVo
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.domain.intro.model.provision.Provisioning
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu
import com.ralromex.logger.TvingLog

/**
 * Constructor dependencies are kept as fields only where later code uses them. `analyticsTracker`
 * and `webUrlBuilder` are plain parameters, so they are reachable only while the fields below are
 * being initialized.
 */
class LiveMenuViewModel(
    private val savedState: androidx.lifecycle.SavedStateHandle,
    analyticsTracker: AnalyticsTracker2,
    private val dataSource: LiveBoardFetcher,
    private val config: ProfileImageFetcher,
    webUrlBuilder: WebUrlBuilder,
    private val menuBuilder: ListFactoryHolder,
    private val actionHandler: Counter,
    val registerBookmarks: BookmarkRepository,
    val removeBookmarks: BookmarkRepository,
    private val eventSink: AnalyticsTracker,
    val resourceProvider: AccountSharingState,
    val launchParams: AuthStateManager
) : androidx.lifecycle.ViewModel() {

    /**
     * The menu flow is created with `SharingStarted.Eagerly` in `viewModelScope`, so loading
     * starts when the view model is built and stops when it is cleared. `getTopMenuAt` reads its
     * current value as a `Result<Provisioning>`, and `RetryIntent` calls `retry` on it.
     */
    private val menuFlow: MappedFlow =
        MappedFlows.create(
            LambdaFlow(MenuLoadLambda(this, null, 14), 8)
                .onEach(SegmentConsumer(null, analyticsTracker, 0)),
            this.viewModelScope,
            SharingStarted.Eagerly
        )

    /**
     * Holds every screen field. Every write to it in this class goes through `update` or a
     * compare-and-set loop, so two writers that race both keep their changes: the loser rereads
     * and retries instead of overwriting.
     */
    val uiState = kotlinx.coroutines.flow.MutableStateFlow(BandUiState.DEFAULT)
    /**
     * Starts hidden and changes only through `VisibilityIntent`.
     */
    private val menuVisible = kotlinx.coroutines.flow.MutableStateFlow(false)
    private val screenState = run {
        // Uses the same projection as `selectionState`. `distinctUntilChanged` makes the logger
        // run only when the selected value actually changes, not on every `uiState` write, and the
        // flow starts eagerly with null.
        val selectedItemFlow = (IndexedFlow(uiState, 5).distinctUntilChanged()
                .onEach(SelectedItemLogger(null, this, 5))
            ).stateIn(this.viewModelScope, SharingStarted.Eagerly, null)
        (kotlinx.coroutines.flow.combine<Any?, Any?, Any?, Any?>(menuFlow, uiState, selectedItemFlow, ZipFunction(4, null))).stateIn(this.viewModelScope, SharingStarted.Eagerly, InitialLiveScreenState)
    }

    /** The screen state, for the callers that read it from outside (ActionThunk kind 1). */
    fun getScreenState(): StateFlowHandle = StateFlowHandle(screenState)

    /**
     * With no replay and no buffer, an emit reaches only collectors that are subscribed at that
     * moment.
     */
    val uiEvents = kotlinx.coroutines.flow.MutableSharedFlow<Any?>()
    /**
     * Has a one-slot buffer with `DROP_OLDEST`, so `tryEmit` never fails. Several reselects that
     * arrive while a collector is busy collapse into one pending event.
     */
    val refreshEvents = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)
    private var isAutoSelected = false
    /**
     * Set by `MenuSelectIntent`. Its title is sent in analytics events, and its uri is reused by
     * `resetToDefault`.
     */
    private var selectedTopMenu: ProvisioningMenu.LiveTopGnbMenu? = null
    /**
     * Log info from the last build in `buildMenuItems` that succeeded. A failed build leaves the
     * previous value in place.
     */
    var channelInfo: BandLogInfo? = null
    /**
     * Holds the bands from the last successful load. `refreshMenuItems` rebuilds the visible items
     * from it without fetching again.
     */
    var menuItems: List<MultiBand> =

        run {
            (IndexedFlow(uiState, 6)).stateIn(this.viewModelScope, SharingStarted.Eagerly, BandUiState.DEFAULT.authGate)
            emptyList()
        }

    /**
     * Launches in `viewModelScope`, so the call returns at once, and a pending effect is cancelled
     * together with the view model.
     */
    fun emitEffect(effect: UriScheme) {
        CoroutineLauncher.launch(
            this.viewModelScope,
            null,
            null,
            EffectSuspendLambda(this, effect, null, 18),
            3
        )
    }

    /**
     * Set by `SectionIntent` and read by the next successful load only, which clears it.
     */
    private var pendingSectionKey: String? = null

    // Same lookup as a saved-state flow for "API_URL": a mutable flow if one exists, else the plain one.
    private val apiUrlFlow = savedState.getStateFlow<String?>("API_URL", null)
    /**
     * Only ever incremented, by `setRefreshing`. Each call therefore produces a new value even
     * when the url has not changed.
     */
    private val refreshCount = kotlinx.coroutines.flow.MutableStateFlow(0)

    /** The mode the live board loads for: the saved API url (CollectorLambda flag 1 combines it with refresh events). */
    val modeState: kotlinx.coroutines.flow.StateFlow<String?> get() = apiUrlFlow

    /** The menu's selected item (CollectorLambda flag 4 pairs it with [filterState]). */
    val selectionState: kotlinx.coroutines.flow.Flow<Any?> get() = IndexedFlow(uiState, 5)

    /** Whether the menu shows (set by VisibilityIntent). */
    val filterState: kotlinx.coroutines.flow.StateFlow<Boolean> get() = menuVisible

    /** The live channel source the DI hands in (its seventh slot): the commands sent to this menu. */
    val stateHolder: LiveChannelSource get() = actionHandler as LiveChannelSource

    /**
     * Loads the live board for [apiUrl] through the fetcher, forced while a forced refresh is
     * pending (uiState.loading); the fetcher's Failure2 becomes a failed Result.
     */
    suspend fun loadBoard(apiUrl: String?): Result<MultiModel> =
        when (val loaded = dataSource.fetchLiveBandBoard(apiUrl.orEmpty(), null, uiState.value.loading)) {
            is Failure2 -> Result.failure(loaded.exception)
            else -> Result.success(loaded as MultiModel)
        }

    init {
        val events = AppEventBus.events
        // Bookmarks changed anywhere in the app (this screen's own toggles too) update the bookmarked channel ids.
        events.filterIsInstance<BookmarkRegisteredEvent>()
            .onEach { event -> uiState.update { it.copy(bookmarkIds = it.bookmarkIds + event.codes) } }
            .launchIn(this.viewModelScope)
        // Removes every listed code. Codes that are not present change nothing.
        events.filterIsInstance<BookmarkRemovedEvent>()
            .onEach { event -> uiState.update { it.copy(bookmarkIds = it.bookmarkIds - event.codes.toSet()) } }
            .launchIn(this.viewModelScope)
        // Five collectors start at construction and run until `viewModelScope` is cancelled.
        CoroutineLauncher.launch(this.viewModelScope, null, null, CollectorLambda(0, null, this), 3)
        CoroutineLauncher.launch(this.viewModelScope, null, null, CollectorLambda(1, null, this), 3)
        CoroutineLauncher.launch(this.viewModelScope, null, null, CollectorLambda(3, null, this), 3)
        CoroutineLauncher.launch(this.viewModelScope, null, null, CollectorLambda(2, null, this), 3)
        CoroutineLauncher.launch(this.viewModelScope, null, null, CollectorLambda(4, null, this), 3)
    }

    /**
     * Applies a board result. On success, every derived field is written in one compare-and-set,
     * so readers never see new bands with old items. On failure, only the content state and the
     * loading flag change.
     */
    suspend fun onLiveBoardLoaded(result: Result<MultiModel>) {
        result.onSuccess { board ->
            kotlinx.coroutines.delay(300L)
            val bands = board.bandModels.filterIsInstance<MultiBand>()
            menuItems = bands
            val sectionKey = pendingSectionKey
            // A pending section key wins: "LIVE_CARD" gives CARD and "LIVE_LIST" gives LIST. Any
            // other key, or no key, falls back to the bands: LIST if any LIVE_LIST band exists,
            // else CARD if any LIVE_CARD band exists, else NONE. For example, bands [LIVE_CARD,
            // LIVE_LIST] with no key give LIST, and with key "LIVE_CARD" they give CARD.
            val layoutType: LiveLayoutType = if (sectionKey != null) {
                // Clears the key so it shapes only this one load.
                pendingSectionKey = null
                when (sectionKey) {
                    "LIVE_CARD" -> LiveLayoutType.CARD
                    "LIVE_LIST" -> LiveLayoutType.LIST
                    else -> if (bands.any { it.bandType == BandType2.LIVE_LIST }) {
                        LiveLayoutType.LIST
                    } else if (bands.any { it.bandType == BandType2.LIVE_CARD }) {
                        LiveLayoutType.CARD
                    } else {
                        LiveLayoutType.NONE
                    }
                }
            } else {
                if (bands.any { it.bandType == BandType2.LIVE_LIST }) {
                    LiveLayoutType.LIST
                } else if (bands.any { it.bandType == BandType2.LIVE_CARD }) {
                    LiveLayoutType.CARD
                } else {
                    LiveLayoutType.NONE
                }
            }
            // Categories come from the first live band only. The list is empty when there is no
            // live band or it has no categories.
            val categories = bands.filter { LIVE_BAND_TYPES.contains(it.bandType) }.firstOrNull()?.categories?.filterIsInstance<CategoryModel>() ?: emptyList()
            // Builds the visible items for the chosen layout. As a side effect, this also
            // refreshes `channelInfo` when the build succeeds.
            val bandItems = buildMenuItems(bands, layoutType)
            // Takes the first `LiveChannel` across the live bands, in band order, to become the
            // selected item. It is null when none exists.
            val firstChannel = bands.filter { LIVE_BAND_TYPES.contains(it.bandType) }
                .flatMap { it.bandItemModels }
                .filterIsInstance<LiveChannel>()
                .firstOrNull()
            val liveBands = bands.filter { LIVE_BAND_TYPES.contains(it.bandType) }
            // Builds a second time with both flags false just to collect favorites. A failure is
            // logged and gives an empty favorite set.
            val built = menuBuilder.buildBands(liveBands, false, false)
            built.exceptionOrNull()?.let { TvingLog.e(it) }
            val buildResult = built.getOrNull()
            val favoriteIds: Set<String> = if (buildResult == null) {
                emptySet()
            } else {
                buildResult.items.filterIsInstance<ContentItemWrapper>()
                    .filter { it.channel.getData().isFavorite }
                    .map { it.channel.getData().id }
                    .toSet()
            }
            // Recomputes `authGate` from the current state on each retry: the board's gate wins,
            // and otherwise the current one is kept.
            do {
                val current = uiState.value
                val authGate: AuthGate = board.authGate ?: current.authGate
            } while (!uiState.compareAndSet(
                    current,
                    current.copy(
                        contentState = BandLoadSuccess(bands),
                        bandItems = bandItems,
                        selectedItem = firstChannel,
                        categories = categories,
                        layoutType = layoutType,
                        loading = false,
                        favoriteIds = favoriteIds,
                        authGate = authGate
                    )
                )
            )
        }.onFailure { error ->
            do {
                // Keeps the earlier bands, items and categories. Only the error and the cleared
                // loading flag are written.
                val current = uiState.value
            } while (!uiState.compareAndSet(current, current.copy(contentState = BandLoadError(error), loading = false)))
        }
    }

    /**
     * Acts only when the selected category is the bookmark type. It then requests a non-forced
     * refresh.
     */
    fun refreshAutoCategory() {
        val selected = uiState.value.categories.firstOrNull { it.isSelected }
        if (selected != null && selected.isBookmarkType()) {
            isAutoSelected = true
            setRefreshing(false)
        }
    }

    /**
     * CARD passes `hasAutoCategory` for both build flags, while every other layout passes true for
     * the first flag. For example, LIST with no selected bookmark category calls
     * `buildBands(liveBands, true, false)`.
     */
    fun buildMenuItems(bands: List<MultiBand>, layoutType: LiveLayoutType): List<Any?> {
        val liveBands = bands.filter { LIVE_BAND_TYPES.contains(it.bandType) }
        val categories = liveBands.firstOrNull()?.categories?.filterIsInstance<CategoryModel>() ?: emptyList()
        val hasAutoCategory = categories.any { it.isSelected && it.isBookmarkType() }
        val buildResult: BandBuildResult?
        if (layoutType == LiveLayoutType.CARD) {
            val built = menuBuilder.buildBands(liveBands, hasAutoCategory, hasAutoCategory)
            built.exceptionOrNull()?.let { TvingLog.e(it) }
            buildResult = built.getOrNull()
        } else {
            val built = menuBuilder.buildBands(liveBands, true, hasAutoCategory)
            built.exceptionOrNull()?.let { TvingLog.e(it) }
            buildResult = built.getOrNull()
        }
        if (buildResult != null) {
            // Updated only when the build succeeds. A failure keeps the old log info and returns
            // an empty list.
            channelInfo = buildResult.logInfo
        }
        return buildResult?.items ?: emptyList()
    }

    /**
     * Gives the first selected category with its 1-based position as text. For example, when the
     * third category is selected, the position is "3". It returns null when none is selected.
     */
    fun getCurrentChannelPosition(): LiveCategoryPosition? {
        val categories = uiState.value.categories
        val category = categories.find { it.isSelected }
        return if (category != null) {
            val position = (categories.indexOf(category) + 1).toString()
            LiveCategoryPosition(
                category.type,
                position
            )
        } else {
            null
        }
    }

    fun getSelectedSectionName(): String {
        // Returns an empty string when the layout's `liveType` is null.
        val bandType = uiState.value.layoutType.liveType
        val name = bandType?.name
        return name ?: ""
    }

    /**
     * Returns null when the menu result is missing or failed, when `provisioning` or `liveTopMenu`
     * is null, or when the index is out of range. `getOrNull` also returns null for negative
     * indexes.
     */
    fun getTopMenuAt(index: Int): ProvisioningMenu.LiveTopGnbMenu? {
        val value = menuFlow.state.a.value as Result<Provisioning>?
        if (value != null) {
            val provisioning = value.getOrNull()
            if (provisioning != null) {
                val menus = provisioning.liveTopMenu
                if (menus != null) {
                    return menus.getOrNull(index)
                }
            }
        }
        return null
    }

    /**
     * Tests the intent against each known case in turn, and every matching branch returns. An
     * intent that matches none ends in `NoWhenBranchMatchedException`, so adding a new intent type
     * needs a branch here.
     */
    fun handleIntent(intent: BookmarkAction) {
        if (intent == BackClickIntent) {
            emitEffect(NavigateBack)
            return
        }
        // A non-blank link opens as a scheme. A blank link falls back to opening the channel by
        // id.
        if (intent is ChromecastIntent) {
            val link = intent.link
            val effect: UriScheme = if (!link.isBlank()) Scheme(link) else
                OpenLiveChannel(intent.channelId)
            emitEffect(effect)
            return
        }
        // The genre screen effect is launched first, and then the click is logged with the current
        // menu, category and section.
        if (intent is ScreenSwitchIntent) {
            val genreCode = intent.genreCode
            emitEffect(OpenGenre(genreCode))
            val genreName = intent.genreName
            val menuName = selectedTopMenu?.title
            // The stored index is 0-based, and logs use 1-based positions: index 0 is logged as
            // "1".
            val menuPosition = (uiState.value.selectedIndex + 1).toString()
            val category = getCurrentChannelPosition()
            val categoryCode = category?.code
            val secondCategory = getCurrentChannelPosition()
            val categoryPosition = secondCategory?.position
            val sectionName = getSelectedSectionName()
            eventSink.track(
                LiveGenreClick(
                    SCREEN_TYPE,
                    "bottomMenu",
                    false,
                    menuName,
                    menuPosition,
                    categoryCode,
                    categoryPosition,
                    sectionName,
                    genreCode,
                    genreName
                )
            )
            return
        }
        if (intent is AuthGateIntent) {
            emitEffect(AuthGateActionRequested(intent.action))
            return
        }
        if (intent is PlayContentIntent) {
            emitEffect(OpenFloatingWebView(intent.params as String, false))
            return
        }
        if (intent == CloseClickIntent) {
            emitEffect(CloseScreen)
            return
        }
        // Logs the TV menu event before showing the login sheet with the current auth gate.
        if (intent == LoginClickIntent) {
            emitTvMenuEvent()
            val authGate = uiState.value.authGate
            val event = LoginSheet(null, authGate)
            emitEffect(ShowBottomSheet2(event))
            return
        }
        if (intent is SpeedIntent) {
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(current, current.copy(timestamp = intent.time)))
            return
        }
        // `tv` is true only when the top menu at that index is the TV type. An unknown index still
        // stores the index, but with a null type and `tv` false.
        if (intent is WishIntent) {
            val index = intent.index
            val menu = getTopMenuAt(index)
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(
                    current, current.copy(
                        tv = menu?.type == MenuType.TV,
                        selectedIndex = index,
                        selectedType = menu?.type
                    )
                )
            )
            return
        }
        if (intent is QualityIntent) {
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(current, current.copy(quality = intent.enabled)))
            return
        }
        if (intent is ProgressIntent) {
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(current, current.copy(progress = intent.enabled)))
            return
        }
        if (intent == RetryIntent) {
            menuFlow.retry()
            return
        }
        // Cannot fail, because `refreshEvents` drops its oldest buffered event instead of
        // rejecting.
        if (intent == ReselectIntent) {
            refreshEvents.tryEmit(Unit)
            return
        }
        // A TV tab resets and reloads, another known tab requests a refresh of that tab's band,
        // and an index with no menu is ignored.
        if (intent is TabIntent) {
            val index = intent.index
            val menu = getTopMenuAt(index)
            if (menu != null) {
                if (menu.type == MenuType.TV) {
                    resetToDefault()
                    return
                }
                emitEffect(RefreshNonTvMenuBand(index))
                return
            }
            return
        }
        // The uri is written to saved state, which is the value `modeState` exposes.
        if (intent is MenuSelectIntent) {
            selectedTopMenu = intent.menu
            saveApiUrl(intent.menu.uri)
            return
        }
        // The action's variant is chosen from the current state: 1 when the channel is already
        // bookmarked, 0 otherwise. The logged `willBookmark` is the opposite, because it records
        // the state being requested.
        if (intent is BookmarkToggleIntent) {
            val channelId = intent.channelId
            val channelName = intent.channelName
            val isBookmarked = intent.isBookmarked
            val ids = listOf(channelId)
            CoroutineLauncher.launch(
                this.viewModelScope,
                null,
                null,
                BookmarkToggleAction(this, ids, null, if (isBookmarked) 1 else 0),
                3
            )
            val willBookmark = !isBookmarked
            val menu = selectedTopMenu
            val menuName = menu?.title
            val menuPosition = (uiState.value.selectedIndex + 1).toString()
            val category = getCurrentChannelPosition()
            val categoryCode = category?.code
            val secondCategory = getCurrentChannelPosition()
            val categoryPosition = secondCategory?.position
            val sectionName = getSelectedSectionName()
            val isList = uiState.value.layoutType == LiveLayoutType.LIST
            eventSink.track(
                LiveChannelBookmarkClick(
                    SCREEN_TYPE,
                    "bottomMenu",
                    menuName,
                    menuPosition,
                    categoryCode,
                    categoryPosition,
                    sectionName,
                    isList,
                    channelId,
                    channelName,
                    willBookmark
                )
            )
            return
        }
        if (intent == RefreshItemsIntent) {
            refreshMenuItems()
            return
        }
        // Only stored here. It takes effect at the next successful load.
        if (intent is SectionIntent) {
            pendingSectionKey = intent.sectionKey
            return
        }
        if (intent == ResetIntent) {
            resetToDefault()
            return
        }
        if (intent is LogIntent) {
            eventSink.track(intent.event)
            return
        }
        if (intent == TvMenuLogIntent) {
            emitTvMenuEvent()
            return
        }
        if (intent is ChannelSelectIntent) {
            emitChannelSelected(intent.channelId, intent.channelName, intent.link)
            return
        }
        // Quality, progress and auth gate are read once from a snapshot, so state writes made
        // inside a branch do not change these values.
        if (intent is ContentIntent) {
            val action = intent.action
            val state = uiState.value
            val playEnabled = state.quality
            val previewAllowed = state.progress
            val authGate = state.authGate
            // An unknown category code returns right after the `CategoryChanged` effect. The
            // content resets to loading only when the url actually changes, but the url is saved
            // in both cases.
            if (action is CategoryClicked) {
                emitEffect(CategoryChanged)
                val code = action.code
                val category = uiState.value.categories.firstOrNull {
                    it.type == code
                } ?: return
                val apiUrl = category.apiUrl
                if (apiUrlFlow.value != apiUrl) {
                    do {
                        val current = uiState.value
                    } while (!uiState.compareAndSet(
                            current,
                            current.copy(
                                contentState = BandLoading,
                                selectedItem = null,
                                pendingId = "",
                                pendingTitle = ""
                            )
                        )
                    )
                }
                saveApiUrl(apiUrl)
                return
            }
            if (action == ItemsRefreshRequested) {
                refreshMenuItems()
                return
            }
            // The selection and the pending id and title are always updated. After that, playback
            // is skipped if quality is off. Without a preview, it plays straight away. With a
            // preview, it returns early when the stored player already has this channel and is not
            // idle, so the stream is not restarted.
            if (action is ChannelClicked) {
                val previewFlag = if (previewAllowed && LivePreviewConfig.checker.isPreviewable(action.programCode)) 1 else 0
                val channelId = action.channelId
                val item = uiState.value.bandItems.find { it is ContentItemWrapper && it.channel.getData().id == channelId }
                val wrapper = item as? ContentItemWrapper
                do {
                    val current = uiState.value
                } while (!uiState.compareAndSet(current, current.copy(selectedItem = wrapper?.channel)))
                do {
                    val current = uiState.value
                } while (!uiState.compareAndSet(
                        current,
                        current.copy(
                            pendingId = channelId,
                            pendingTitle = action.programCode
                        )
                    )
                )
                if (!playEnabled) {
                    return
                }
                if (previewFlag == 0) {
                    emitEffect(ContentPlay(channelId, playEnabled, false))
                    return
                }
                val playerState = state.playerState as PlayerState4?
                if (playerState?.mediaCode == channelId && playerState.playbackState != PlaybackIdle) {
                    return
                }
                emitEffect(ContentPlay(channelId, playEnabled, true))
                return
            }
            // Acts only when a channel is pending: it clears the pending id and title and then
            // closes the player.
            if (action is SelectionCleared) {
                if (!state.pendingId.isBlank()) {
                    do {
                        val current = uiState.value
                    } while (!uiState.compareAndSet(current, current.copy(pendingId = "", pendingTitle = "")))
                    emitEffect(ClosePlayer)
                    return
                }
                return
            }
            if (action is ActionRequested) {
                val payload = action.payload
                emitEffect(PlayerFinished(payload))
                return
            }
            // When the gate action carries no params, play goes ahead through the Chromecast
            // branch and the click is logged. Otherwise the gate action is sent with a live entry
            // event that carries the channel.
            if (action is PlayRequested) {
                val gateAction: AuthGateAction = getAuthGateAction(authGate, FeatureFlag.PLAY_CONTENTS)
                if (gateAction.params.isEmpty()) {
                    val link = action.link
                    val channelId = action.channelId
                    handleIntent(ChromecastIntent(channelId, link))
                    emitChannelSelected(channelId, action.channelName, link)
                    return
                }
                val liveAction = gateAction.withEntryEvent("live", action.channelId, action.channelName)
                emitEffect(AuthGateActionRequested(liveAction))
                return
            }
            if (action == MoreClicked) {
                emitEffect(OpenMore)
                return
            }
            if (action == ExploreClicked) {
                val message = ExploreCompleteMessage.EXPLORE_COMPLETE
                emitEffect(BookmarkEvent(message))
                return
            }
            // `setRefreshing` runs first so the forced flag is set before the content resets to
            // loading and the player closes.
            if (action is ReloadRequested) {
                setRefreshing(action.force)
                do {
                    val current = uiState.value
                } while (!uiState.compareAndSet(
                        current,
                        current.copy(
                            contentState = BandLoading,
                            selectedItem = null,
                            pendingId = "",
                            pendingTitle = ""
                        )
                    )
                )
                emitEffect(ClosePlayer)
                return
            }
            // Only `ContentItemWrapper` items count, and the id, name, type, label and highlight
            // lists stay index-aligned. The first channel id is also converted into a log id.
            if (action is ItemsImpressed) {
                val items = action.items
                val logValues = action.logValues
                val channelIds = items.filterIsInstance<ContentItemWrapper>().map { it.channel.getData().id }
                val channelNames =
                    items.filterIsInstance<ContentItemWrapper>().map { it.channel.getData().name }
                val channelTypes =
                    items.filterIsInstance<ContentItemWrapper>().map { it.channel.getData().channelType }
                val labels = items.filterIsInstance<ContentItemWrapper>()
                    .map { LabelLogFormatter.formatLabel(it.channel.getData().label, true) }
                val highlights = items.filterIsInstance<ContentItemWrapper>()
                    .map { LabelLogFormatter.formatFlag(it.channel.getData().label.isHighlighted) }
                val sectionName = getSelectedSectionName()
                val logInfo = channelInfo
                val bandId = logInfo?.bandId
                val bandName = logInfo?.bandName
                val firstChannelId = channelIds.firstOrNull()
                val firstChannelLogId = firstChannelId?.let { toLogId(it) }
                val currentLogInfo = channelInfo
                val bandTemplate = currentLogInfo?.bandTemplate
                val bandPosition = currentLogInfo?.bandPosition
                val menu = selectedTopMenu
                val menuName = menu?.title
                val menuPosition = (uiState.value.selectedIndex + 1).toString()
                val category = getCurrentChannelPosition()
                val categoryCode = category?.code
                val secondCategory = getCurrentChannelPosition()
                val categoryPosition = secondCategory?.position
                val currentSectionName = getSelectedSectionName()
                eventSink.track(
                    LiveChannelImpression(
                        SCREEN_TYPE,
                        sectionName,
                        logValues,
                        channelIds,
                        channelNames,
                        bandId,
                        bandName,
                        firstChannelLogId,
                        bandTemplate,
                        bandPosition,
                        menuName,
                        menuPosition,
                        categoryCode,
                        categoryPosition,
                        currentSectionName,
                        channelTypes,
                        labels,
                        highlights
                    )
                )
                return
            }
            // Unlike the other log paths here, a negative selected index gives a null menu
            // position.
            if (action is BookmarkClicked) {
                val gateAction: AuthGateAction = getAuthGateAction(authGate, FeatureFlag.BOOKMARK)
                if (gateAction.params.isEmpty()) {
                    val index = uiState.value.selectedIndex
                    val menu = getTopMenuAt(index)
                    val menuName = menu?.title
                    val menuPosition = if (index >= 0) (index + 1).toString() else null
                    val category = getCurrentChannelPosition()
                    val categoryCode = category?.code
                    val categoryPosition = category?.position
                    val sectionName = getSelectedSectionName()
                    emitEffect(
                        ShowBottomSheet2(
                            BookmarkSheet(
                                menuName,
                                menuPosition,
                                categoryCode,
                                categoryPosition,
                                sectionName,
                                "LIVE"
                            )
                        )
                    )
                    return
                }
                val liveAction = gateAction.withEntryEvent("live")
                emitEffect(AuthGateActionRequested(liveAction))
                return
            }
            if (action is ChannelInfoClicked) {
                val channelId = action.channelId
                val channelName = action.channelName
                val programId = action.programId
                val programName = action.programName
                val isLive = action.isLive
                val isFree = action.isFree
                val currentAuthGate = uiState.value.authGate
                emitEffect(ShowBottomSheet2(ChannelSheet(channelId, channelName, programId, programName, isLive, isFree, true, currentAuthGate)))
                return
            }
            // This is reached only by a content action that no branch above handles.
            throw NoWhenBranchMatchedException()
        }
        if (intent is AuthIntent) {
            emitEffect(ContentPlay(intent.channelId, intent.autoPlay, intent.preview))
            return
        }
        if (intent == ClosePlayerIntent) {
            emitEffect(ClosePlayer)
            return
        }
        if (intent == ScheduleClickIntent) {
            emitEffect(OpenSchedule)
            return
        }
        // The stored player state is what the channel-click branch checks to avoid replaying the
        // same channel.
        if (intent is PlayerStateIntent) {
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(current, current.copy(playerState = intent.playerState)))
            return
        }
        if (intent is VisibilityIntent) {
            menuVisible.value = intent.visible
            return
        }
        if (intent is PathIntent) {
            recordWatchTime(intent.watchTime, intent.channelId)
            return
        }
        throw NoWhenBranchMatchedException()
    }

    /**
     * The loading flag can only be raised here, never lowered: a later non-forced call keeps an
     * earlier forced request. For example, force true followed by force false leaves loading true
     * until a load result clears it. The counter then goes up by one.
     */
    fun setRefreshing(force: Boolean) {
        do {
            val current = uiState.value
        } while (!uiState.compareAndSet(current, current.copy(loading = force || current.loading)))
        do {
            val count = refreshCount.value
        } while (!refreshCount.compareAndSet(count, count + 1))
    }

    /**
     * Clears the categories and the layout first. It then reloads for the selected menu's uri: by
     * saving the uri when it differs from the current one, or with a non-forced refresh when it is
     * the same. With no menu or no uri, only the clearing happens.
     */
    fun resetToDefault() {
        do {
            val current = uiState.value
        } while (!uiState.compareAndSet(
                current, current.copy(
                    categories = emptyList(),
                    layoutType = LiveLayoutType.NONE
                )
            )
        )

        val menu = selectedTopMenu
        val apiUrl = menu?.uri
        if (apiUrl != null) {
            if (apiUrlFlow.value != apiUrl) {
                saveApiUrl(apiUrl)
            } else {
                setRefreshing(false)
            }
        }
    }

    fun emitChannelSelected(channelId: String, channelName: String, link: String) {
        val items = uiState.value.bandItems
        // `indexOfFirst` gives -1 when the channel is not among the band items, so the logged
        // position is then 0.
        val index = items.indexOfFirst { it is ContentItemWrapper && it.channel.getData().id == channelId }

        val wrapper = items.filterIsInstance<ContentItemWrapper>()
            .find { it.channel.getData().id == channelId }
        // The label is null when no wrapper matches. The formatter and the highlight flag then
        // receive null.
        val label: LabelVo? = wrapper?.channel?.getData()?.label
        val sectionName = getSelectedSectionName()
        val position = index + 1
        val logInfo = channelInfo
        val bandId = logInfo?.bandId
        val bandName = logInfo?.bandName
        val channelLogId = toLogId(channelId)
        val currentLogInfo = channelInfo
        val bandTemplate = currentLogInfo?.bandTemplate
        val bandPosition = currentLogInfo?.bandPosition
        val menu = selectedTopMenu
        val menuName = menu?.title
        val menuPosition = (uiState.value.selectedIndex + 1).toString()
        val category = getCurrentChannelPosition()
        val categoryCode = category?.code
        val secondCategory = getCurrentChannelPosition()
        val categoryPosition = secondCategory?.position
        val currentSectionName = getSelectedSectionName()
        val labeled = LabelLogFormatter.formatLabel(label, true)
        val highlighted: Boolean? = label?.isHighlighted
        eventSink.track(
            LiveChannelClick(
                SCREEN_TYPE,
                sectionName,
                position,
                channelId,
                channelName,
                bandId,
                bandName,
                channelLogId,
                bandTemplate,
                bandPosition,
                menuName,
                menuPosition,
                categoryCode,
                categoryPosition,
                currentSectionName,
                link,
                labeled,
                highlighted
            )
        )
    }

    /**
     * The category and section are filled only for TV menus. A negative index gives a null
     * position.
     */
    fun emitTvMenuEvent() {
        val index = uiState.value.selectedIndex
        val menu = getTopMenuAt(index)
        val menuName = menu?.title
        val menuPosition = if (index >= 0) (index + 1).toString() else null
        val isTv = menu?.type == MenuType.TV
        val category = if (isTv) getCurrentChannelPosition() else null
        val sectionName = if (isTv) getSelectedSectionName() else null

        val categoryCode = category?.code
        val categoryPosition = category?.position
        eventSink.track(TvMenuEvent(ColorUtils.LIVE, menuName, menuPosition, categoryCode, categoryPosition, sectionName))
    }

    fun refreshMenuItems() {
        // Maps each ordinal back to the same constant, so the layout stays unchanged. An enum with
        // a fourth constant would throw here.
        val layoutType = when (uiState.value.layoutType.ordinal) {
            0 -> {
                LiveLayoutType.NONE
            }
            1 -> {
                LiveLayoutType.LIST
            }
            2 -> {
                LiveLayoutType.CARD
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

        // Rebuilds from the bands of the last load, so no fetch happens. This also refreshes
        // `channelInfo` when the build succeeds.
        val items = buildMenuItems(menuItems, layoutType)
        do {
            val current = uiState.value
        } while (!uiState.compareAndSet(current, current.copy(bandItems = items, layoutType = layoutType)))
    }

    /**
     * Accepts null. It writes the same key that `apiUrlFlow` reads.
     */
    fun saveApiUrl(apiUrl: String?) =
        run {
            // The saved-state handle checks the value's type and updates any live holder of the key.
            savedState["API_URL"] = apiUrl
        }

    /**
     * A blank channel id is ignored. The map keeps only the latest watch time for each channel,
     * and reaching 180000 adds the channel to the watched set, where it then stays. For example,
     * 200000 records the time and adds the id, while 100000 records the time only. The loop
     * retries until its compare-and-set succeeds.
     */
    fun recordWatchTime(watchTime: Long, channelId: String) {
        if (!channelId.isBlank()) {
            while (true) {
                val state = uiState
                val current = state.value
                val records = current.recordMap
                val map = records + Pair(channelId, watchTime)
                var watched = current.recordSet
                if (watchTime >= 180000L) {
                    watched = watched + channelId
                }
                if (state.compareAndSet(
                        current,
                        current.copy(recordMap = map, recordSet = watched)
                    )
                ) {
                    return
                }
            }
        }
    }

    companion object {
        /**
         * Both live band types. `onLiveBoardLoaded` and `buildMenuItems` filter bands by this
         * list.
         */
        val LIVE_BAND_TYPES: List<BandType2> = listOf(BandType2.LIVE_CARD, BandType2.LIVE_LIST)
        /**
         * Passed as the screen type to the analytics events built in this class.
         */
        val SCREEN_TYPE = LiveTvType.LIVE
    }

}
