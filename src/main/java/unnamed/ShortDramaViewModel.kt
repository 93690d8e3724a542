/*
 * Keeps the state of a short drama player screen in many mutable flows and runs its work as
 * coroutine blocks on viewModelScope. Episodes enter episodeListState through mergeEpisodes, and
 * selectedEpisodeIdState picks one of them by id, which currentEpisode, buildAnalyticsParams and
 * currentAuthGate look up. Auth gates are kept per episode code in authGates, and
 * resolvePlaybackBlock turns an episode's gate and error into a single block result. Click and
 * play logs are built from the selected episode and sent through castPlayerHolder's tracker. A
 * rating info watch job is started and cancelled around the cancelled flag and playerErrorState.
 */
package unnamed

import net.cj.cjhv.gs.tving.common.config.AppConfig
import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.domain.player.PlayerError.NotAllowedToChildren
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.ui.CaptionStyleCompat
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ShortDramaViewModel(
    val analyticsRepository: CastPlaybackController,
    val browseStateMgr: ShortDramaRepository,
    val castPlayerHolder: AnalyticsEventMapper,
    val bannerAdsHelper: BillingWebBridge,
    val checkoutFlowManager: DeviceInfo,
    val playerStateHolder: AuthGateway,
    webUrlBuilder: WebUrlBuilder,
    val castDialogDelegate: AuthStateManager
) : BaseViewModel() {

    /**
     * restartLoading cancels and clears this job before it launches a new load block.
     */
    var cDetachedJob: Job? = null

    /**
     * Set by startRatingInfoWatch; onRatingInfoWatchCancelled cancels and clears it, except when
     * the cancelled flag is already true.
     */
    var ratingInfoWatchJob: Job? = null

    /**
     * Copied into each ShortDramaEventContent that buildAnalyticsParams builds, together with
     * lastImageUrl.
     */
    var lastSubtitle: String? = null

    var lastImageUrl: String? = null

    val authGateState = MutableStateFlow(AuthGate())

    val episodeListState = MutableStateFlow<List<ShortDramaEpisodeItem>>(emptyList())

    val titleState = MutableStateFlow("")

    val descriptionState = MutableStateFlow("")

    val subtitleState = MutableStateFlow("")

    val selectedItemsState = MutableStateFlow<Set<ShortDramaCommentListPageItem>>(emptySet())

    /**
     * Holds rating info; applyEpisode writes it only while it is still null, so the first value it
     * stores stays until something else clears it.
     */
    val playerErrorState = MutableStateFlow<RatingInfo?>(null)

    val isLoadingState = MutableStateFlow(false)

    /**
     * Both page values start at -1.
     */
    val positionState = MutableStateFlow(ShortDramaPageInfo(-1, -1))

    /**
     * The same MutableStateFlow instance under a second name, so writes through either are seen by
     * both.
     */
    val position = positionState

    val indexState = MutableStateFlow(-1)

    var contentKey = ""
    var contentType = ""
    var lastSeasonId = ""
    var lastTitle = ""
    /**
     * Set by loadEpisodes only for a full load, where append is null.
     */
    var apiUrl = ""

    /**
     * Keyed by episode code, and a null code is a valid key; lookups that miss fall back to a new
     * default AuthGate.
     */
    var authGates = mapOf<String?, AuthGate>()

    val playbackModeState = MutableStateFlow<ShortDramaPlaybackMode>(ShortDramaNoContentState)

    val playbackMode = playbackModeState

    val playbackCommandState = MutableStateFlow<Defaults>(DefaultServiceType)

    val playbackCommand = playbackCommandState

    /**
     * -1 means unset; while it is -1, applyEpisode launches a block for the episode it is given.
     */
    val seasonIdState = MutableStateFlow(-1)

    /**
     * -1 means that no episode is selected; currentEpisode then finds nothing, because the lookup
     * matches on id.
     */
    val selectedEpisodeIdState = MutableStateFlow(-1)

    /**
     * Stays null until the first combined value; WhileSubscribed(5000L) keeps the upstream running
     * for 5 seconds after the last subscriber leaves.
     */
    val playerUiState = combine(episodeListState, selectedEpisodeIdState, playbackCommand, PlayerUiStateCombiner(4, null))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val isRefreshingState = MutableStateFlow(false)

    /**
     * applyEpisode sets this to true when an episode has no rating info; while it is true,
     * startRatingInfoWatch does nothing.
     */
    val isRatingInfoWatchCancelledState = MutableStateFlow(false)

    val playerJob = MutableStateFlow<Job?>(null)

    val pendingIndexState = MutableStateFlow(-1)

    /** The episode watched last, once the drama ended on it; while set, the ending options show. */
    val lastWatchedState = MutableStateFlow<ShortDramaEpisodeItem?>(null)

    /** The playback session's id; -1 while there is none. */
    val sessionIdState = MutableStateFlow(-1)

    /** The tracked values of the current playback, by name; emptied on reset. */
    val trackMapState = MutableStateFlow<Map<String, Any>>(emptyMap())

    val overlayState = MutableStateFlow<OverlayState>(HideOverlay(false))

    val overlay = overlayState

    /**
     * These shared flows have no replay and no buffer, so an emit with no subscriber is dropped,
     * and with subscribers it suspends until each one takes the value.
     */
    val playerEventFlow = MutableSharedFlow<Any>()

    /**
     * mergeEpisodes emits here before it updates episodeListState, so collectors of this event
     * still see the old list.
     */
    val newEpisodesFlow = MutableSharedFlow<NewEpisodesLoaded>()

    val uiEventFlow = MutableSharedFlow<Any>()

    val commandFlow = MutableSharedFlow<Any>()

    /**
     * A buffered channel read through receiveAsFlow, so each event goes to only one collector.
     */
    val eventChannel = Channel<Any>(Channel.BUFFERED)

    val events = eventChannel.receiveAsFlow()

    val isMutedState = MutableStateFlow(false)

    val currentPositionMsState = MutableStateFlow(0L)

    val durationMsState = MutableStateFlow(0L)

    /**
     * 1.0f is normal speed.
     */
    val playbackSpeedState = MutableStateFlow(1.0f)

    val captionStyleState = MutableStateFlow(CaptionStyleCompat.DEFAULT)

    val isFullscreenState = MutableStateFlow(false)

    val displayModeState = MutableStateFlow<DisplayMode>(DisplayMode.Default)

    val selectedTrackIdState = MutableStateFlow<String?>(null)

    val entrySourceState = MutableStateFlow("")

    val extrasState = MutableStateFlow<Map<Any, Any>>(emptyMap())

    val watchedMsState = MutableStateFlow(0L)

    val bufferedMsState = MutableStateFlow(0L)

    val relatedItemsState = MutableStateFlow<List<Any>>(emptyList())

    val lastSavedMsState = MutableStateFlow(0L)

    val isCastingState = MutableStateFlow(false)

    val isControlsVisibleState = MutableStateFlow(false)

    // What the item pages read: each page position has its own player, resize mode and cues.
    val pagePlayers = MutableStateFlow<Map<Int, Player>>(emptyMap())

    val pageResizeModes = MutableStateFlow<Map<Int, ResizeMode>>(emptyMap())

    val pageCues = MutableStateFlow<Map<Int, List<Cue>>>(emptyMap())

    val showFullDescription = MutableStateFlow(false)

    val closedCaptionModeFlow = MutableStateFlow(false)

    val languageCodeState = MutableStateFlow("")

    val subtitleSizeState = MutableStateFlow(SubtitleSize.MEDIUM)

    /** The subtitle language code with the size it is shown in. */
    val subtitleLanguageFlow = combine(languageCodeState, subtitleSizeState) { code, size -> code to size }

    val isFirstFrameRendered = MutableStateFlow(false)

    /**
     * Reads the current map, so the result is null when no player is stored for that page.
     */
    fun getPlayer(index: Int): Player? = pagePlayers.value[index]

    /**
     * A page with no entry falls back to ResizeModeOriginal; distinctUntilChanged stops changes to
     * other pages' entries from re-emitting here.
     */
    fun getResizeMode(index: Int): Flow<ResizeMode> =
        pageResizeModes.map { it[index] ?: ResizeModeOriginal }.distinctUntilChanged()

    /**
     * A page with no entry gives an empty list; this flow has no distinct filter, so it emits
     * again on every change to the map.
     */
    fun getSubtitleCues(index: Int): Flow<List<Cue>> = pageCues.map { it[index].orEmpty() }

    fun getCaptionMode(): Boolean = closedCaptionModeFlow.value

    init {
        viewModelScope.launch(block = ShortDramaBlock(1, null, this))
    }

    // Reports the ids that were not in the list yet, then appends, prepends or replaces
    suspend fun mergeEpisodes(newEpisodes: List<ShortDramaEpisodeItem>, append: Boolean?) {
        // Example: current ids 1 and 2, new ids 2 and 3 report only 3; append true gives 1, 2,
        // 3, so ids already in the list are not added again.
        val current = episodeListState.value
        val currentIds = current.map { it.id }.toSet()
        val added = newEpisodes.filter { !currentIds.contains(it.id) }
        if (added.isNotEmpty()) {
            // Only ids that were missing from the old list are reported, together with the append
            // flag.
            newEpisodesFlow.emit(NewEpisodesLoaded(append, added.map { it.id }))
        }
        // With null, the list becomes all of newEpisodes, while the reported ids are still
        // measured against the old list; false puts the added items first, so old ids 1 and 2 with
        // a new id 3 give 3, 1, 2.
        val merged = when (append) {
            true -> current + added
            false -> added + current
            null -> newEpisodes
        }
        episodeListState.emit(merged)
    }

    suspend fun applyEpisode(episode: ShortDramaEpisodeItem?) {
        // Rating info is filled only once; an episode without rating info also marks the watch as
        // cancelled, which keeps startRatingInfoWatch from running.
        if (playerErrorState.value == null) {
            val ratingInfo = episode?.content?.ratingInfo
            if (ratingInfo == null) {
                isRatingInfoWatchCancelledState.emit(true)
            }
            playerErrorState.emit(ratingInfo)
        }
        val tracks = episode?.content?.tracks
        // A track is picked only while none is selected; if no track is flagged isDefault, null is
        // emitted and nothing is selected.
        if (selectedTrackIdState.value == null && tracks != null && tracks.isNotEmpty()) {
            selectedTrackIdState.emit(tracks.firstOrNull { it.isDefault }?.id)
        }
        // Each of these follow-up blocks starts only while its id is still -1, so later calls with
        // another episode do not launch it again.
        if (episode != null && seasonIdState.value == -1) {
            viewModelScope.launch(block = IndexedLaunchBlock(this, episode.id, null, 12))
        }
        if (episode != null && selectedEpisodeIdState.value == -1) {
            viewModelScope.launch(block = SelectEpisodeBlock(episode.id, null, this))
        }
    }

    fun startRatingInfoWatch() {
        // Cancels any earlier watch first, so this view model holds at most one watch job.
        onRatingInfoWatchCancelled()
        // No watch starts during a refresh, after a cancellation, or when there is no rating info.
        if (isRefreshingState.value || isRatingInfoWatchCancelledState.value || playerErrorState.value == null) {
            return
        }
        ratingInfoWatchJob = viewModelScope.launch(block = DelayedToggleSuspendLambda(this, null))
    }

    /**
     * Rebuilds the item with the given id, raising its count on a like and lowering it on an
     * unlike, never below 0; for example, 5 with a like gives 6, and 0 with an unlike stays 0.
     */
    fun updateLikeState(id: Int, liked: Boolean) {
        val updated = selectedItemsState.value.map { item ->
            if (item.id == id) {
                var count = item.count
                if (liked) {
                    count++
                } else {
                    count = maxOf(count - 1, 0)
                }
                ShortDramaCommentListPageItem(item.id, count, liked)
            } else {
                item
            }
        }
        // The list goes back into a set, so any items that become equal merge into one.
        selectedItemsState.value = updated.toSet()
    }

    fun loadEpisodes(append: Boolean?, url: String) {
        TvingLog.d("ShortDramaPlayer", "apiUrl = " + url)
        // A null append means the list is replaced, so the URL is kept as the base URL.
        if (append == null) {
            this.apiUrl = url
        }
        viewModelScope.launch(block = ViewModelLaunchBlock(this, url, append, null, 27))
    }

    fun currentAuthGate(): AuthGate {
        // Uses the selected episode's code, which is null when no episode is selected.
        return this.authGates.get(currentEpisode()?.code) ?: AuthGate()
    }

    fun currentEpisode(): ShortDramaEpisodeItem? {
        return this.episodeListState.value.find { it.id == this.selectedEpisodeIdState.value }
    }

    /**
     * A missing episode gives empty strings for code, channel and title, and hasNoAccessInfo is
     * then true.
     */
    fun buildAnalyticsParams(): ShortDramaEventContent {
        val episodeId = selectedEpisodeIdState.value
        val episode = episodeListState.value.firstOrNull { it.id == episodeId }
        val code = episode?.code ?: ""
        val channelName = episode?.content?.channel?.name ?: ""
        val title = episode?.title ?: ""
        val command = playbackCommandState.value
        val hasNoAccessInfo = episode?.accessInfo == null
        return ShortDramaEventContent(
            ShortDramaScreen,
            command,
            episodeId,
            channelName,
            code,
            title,
            hasNoAccessInfo,
            this.lastSubtitle,
            this.lastImageUrl,
            entrySourceState.value
        )
    }

    fun restartLoading() {
        // Cancels the old job before relaunching, so two load jobs tracked here do not run at
        // once.
        this.cDetachedJob?.cancel()
        this.cDetachedJob = null
        viewModelScope.launch(block = ShortDramaBlock(0, null, this))
    }

    fun onEvent(event: ShortDramaEvent) {
        viewModelScope.launch(block = ViewModelEventBlock(this, event, null, 16))
    }

    fun onRatingInfoWatchCancelled() {
        // When the cancelled flag is already true, the method returns early and any stored job is
        // left untouched.
        if (this.isRatingInfoWatchCancelledState.value) {
            return
        }
        TvingLog.d("ShortDramaPlayer", "onRatingInfoWatchCancelled")
        this.ratingInfoWatchJob?.cancel()
        this.ratingInfoWatchJob = null
    }

    fun onPlayerAction(action: ControllerAction) {
        // RetryAction is sent to ViewModelLaunchBlock; every other action is sent to
        // ViewModelEventBlock.
        if (action !is RetryAction) {
            viewModelScope.launch(block = ViewModelEventBlock(this, action, null, 18))
            return
        }
        viewModelScope.launch(block = ViewModelLaunchBlock(this, action, null, 28))
    }

    // Children restriction wins over auth gate requirements, which win over other errors
    fun resolvePlaybackBlock(episode: ShortDramaEpisodeItem?): PlaybackBlock {
        val gate = authGates.get(episode?.code) ?: AuthGate()
        val error = episode?.error
        val action: AuthGateAction = getAuthGateAction(gate, FeatureFlag.PLAY_CONTENTS)
        val isNotAllowedToChildren = error is NotAllowedToChildren
        // Requirements are the action's params; an empty map means the gate asks for nothing. For
        // example, an episode with no gate entry and no error gets a default gate, and if that
        // gate's action has no params, the result is NoBlock.
        val hasNoRequirements = action.params.isEmpty()
        val hasError = error != null
        // Checked first, so a NotAllowedToChildren error returns ChildRestrictedBlock even when
        // the gate has requirements.
        if (isNotAllowedToChildren) {
            return ChildRestrictedBlock(error as NotAllowedToChildren)
        }
        if (!hasNoRequirements) {
            return AuthGateBlock(action)
        }
        if (hasError) {
            return ErrorBlock(error)
        }
        return NoBlock
    }

    fun onClick(event: ShortDramaClickEvent) {
        trackClick(event.target)
    }

    fun trackClick(target: ClickTarget) {
        val params = buildAnalyticsParams()
        val mapper = castPlayerHolder
        // The built content goes through the mapper's toEventParams before it is tracked as a
        // click log.
        mapper.tracker.track(ShortDramaClickLog(target, mapper.toEventParams(params)))
    }

    fun trackPlay(index: Int?) {
        // A non-null index also launches a block before the play event is logged.
        if (index != null) {
            viewModelScope.launch(block = ShortDramaBlock(4, null, this))
        }
        val params = buildAnalyticsParams()
        // Reads only the current signed-in value and passes it with the play event.
        val isEnabled = (castDialogDelegate as SignInStateRefresher).signedInFlow.value
        val mapper = castPlayerHolder
        mapper.tracker.track(PlayEvent(PlayTrigger.DEFAULT, mapper.toEventParams(params), isEnabled))
    }

    fun reload() {
        viewModelScope.launch(block = ShortDramaBlock(8, null, this))
    }
}
