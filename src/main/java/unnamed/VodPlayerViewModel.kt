/*
 * Drives a VOD player screen: handleEvent turns screen actions into coroutines that load content,
 * switch seasons, change the episode order, toggle fan status and start downloads. A load runs
 * resetDownloadState, then loadProgram, which builds a fresh Success state and then calls
 * applyContentInfo, loadSeasonInfo and loadEpisodes in that order. Apart from those two loaders,
 * the methods change uiState only while it is already Success, so they do nothing during Loading.
 * One-off outcomes such as errors, toasts, auth-gate actions and playback requests go out through
 * a buffered channel. Download progress from the listener and the per-episode store lookups both
 * write into downloadInfoMap, keyed by media code.
 */
package unnamed

import kotlinx.coroutines.flow.filterIsInstance

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.logger.TvingLog
import com.ralromex.vod.detail.model.DownloadInfo
import com.ralromex.vod.detail.model.EpisodesViewListData
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

/**
 * Several dependencies share a type but are used differently, so each one must be matched to its
 * role. appConfigRef is cast to SignInStateRefresher in loadProgram, so any other runtime type
 * makes that call throw ClassCastException.
 */
class VodPlayerViewModel(
    val dispatcherScope: DownloadManagerListener,
    val downloadStoreRef: DownloadStore,
    val tracker: EpisodeOptionSource,
    val analytics: AnalyticsSender,
    val episodeRepo: EpisodeRepository,
    val userRepo: VodEpisodeRepository,
    val fanRepo: FanRepository,
    val fanRegister: FanRegisterUseCase,
    val eventBusRef: TaskScheduler,
    val adultCheckFlow: AdultCheckFlow,
    val playableFlow: AdultCheckFlow,
    val contentStoreRef: DownloadStore,
    val authRepo: VodEpisodeRepository,
    val networkStatusRef: AnalyticsTracker,
    val sessionStatusRef: SessionStatus,
    val seasonRepo: SeasonRepository,
    val programRepo: EpisodeRepository,
    val playbackRepo: PlaybackRepository,
    val authGateRepo: AuthGateRepository,
    val appConfigRef: AuthStateManager,
    val preferenceStoreRef: ContentPreferenceStore,
    val providerRef: ContentPreferenceStore,
    val downloadHelper: DownloadHelper,
    sessionHolder: LoginSessionHolder,
) : BaseViewModel() {

    /**
     * Set to the program code on every successful loadProgram, while seasonCode and programCode
     * are cleared there.
     */
    var downloadCode: String? = null
    var seasonCode: String? = null
    var programCode: String? = null
    var isDownloadChecked: Boolean = false
    /**
     * Set to false by the callback that loadProgram hands to applyContentInfo.
     */
    var isFirstLoad: Boolean = false

    /**
     * Each job is cancelled before its replacement starts, so only the newest run of its kind can
     * write state. episodeLoadJob watches the current episode's download, firstEventJob runs an
     * initialization and downloadJob runs a season switch.
     */
    var episodeLoadJob: Job? = null
    var firstEventJob: Job? = null
    var secondEventJob: Job? = null
    var downloadJob: Job? = null

    /**
     * Episode code whose gate is held in authGateState; getDownloadAuthGate reuses that gate for
     * this code instead of fetching it again. It is null right after a reset.
     */
    var currentAuthCode: String? = null

    /**
     * Starts as Loading and returns to Loading on each initialization; loadProgram is what
     * replaces it with Success.
     */
    val uiState = MutableStateFlow<VodPlayerUiState>(VodPlayerUiState.Loading)
    /**
     * BUFFERED lets sends succeed without waiting for a collector until the default buffer fills.
     */
    val eventChannel = Channel<VodPlayerEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector, so when events and the flows built
     * from it are collected at once, the events are split among them rather than copied.
     */
    val events = eventChannel.receiveAsFlow()
    /** The errors among the screen's events, for the screen's toast. */
    val errors: kotlinx.coroutines.flow.Flow<Throwable> =
        events.filterIsInstance<ShowErrorEvent>().map { it.error }
    /** Download menu actions asked for on an episode, with the episode's download summary. */
    val downloadRequests = kotlinx.coroutines.flow.MutableSharedFlow<Pair<BaseDimensions, DownloadSummary?>>(extraBufferCapacity = 1)
    /**
     * True only while the displayed episode has a playable, non-failed download, as decided by
     * checkDownloadPlayReady.
     */
    val isDownloadReady = MutableStateFlow(false)
    /**
     * This and the states below it are filled from ContentInfo by applyContentInfo and cleared by
     * resetDownloadState; this one holds the CTA text, not an episode code.
     */
    val episodeCodeState = MutableStateFlow<String?>(null)
    /**
     * Holds the CTA sub text, with "" when there is none.
     */
    val seasonCodeState = MutableStateFlow("")
    val contentDetailState = MutableStateFlow<ContentDetail?>(null)
    val isAdultState = MutableStateFlow(false)
    val isPaidState = MutableStateFlow(false)
    val isFreeState = MutableStateFlow(false)
    val isOfflineState = MutableStateFlow(false)
    /**
     * Holds the billing package tag, which also feeds downloadButtonState.
     */
    val programCodeState = MutableStateFlow<String?>(null)
    val isSingleState = MutableStateFlow(false)
    val isMobileState = MutableStateFlow(false)
    val isWifiState = MutableStateFlow(false)

    // Combined header state, kept alive 5 seconds after the last subscriber leaves
    val downloadButtonState = combine(uiState, isOfflineState, programCodeState) { state, isOffline, contentType ->
        DownloadButtonState.from(state, isOffline, contentType)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Written only through setAuthGate, so it stays paired with currentAuthCode.
     */
    val authGateState = MutableStateFlow(AuthGate())
    /**
     * Compose snapshot map, so the UI recomposes on changes. loadEpisodes replaces each entry for
     * every listed episode, and updateDownloadEvent updates entries as download events arrive.
     */
    val downloadInfoMap = mutableStateMapOf<String, DownloadInfo>()
    val seasonInfoState = MutableStateFlow<List<Any>>(emptyList())
    val episodeInfoState = MutableStateFlow<List<Any>>(emptyList())
    val relatedInfoState = MutableStateFlow<List<Any>>(emptyList())
    /**
     * Result of playbackRepo.check on each program load; false when that check fails.
     */
    val isPlaybackAvailable = MutableStateFlow(false)
    /**
     * True when the VOD preference is off or cannot be read.
     */
    val isVodRestricted = MutableStateFlow(false)

    /**
     * flow with emitAll defers subscribing to the session changes until the first collection.
     * Because init collects it for the view model's life, the upstream stays active throughout
     * despite WhileSubscribed.
     */
    val isLoggedIn = flow { emitAll(sessionHolder.source.changes) }
        .map { it.isLoggedIn }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Written both by the preference change stream and by the fan lookup in loadProgram; the later
     * write wins.
     */
    val isFanState = MutableStateFlow(false)
    /**
     * Mirrors the login flag.
     */
    val isRegisteredState = MutableStateFlow(false)

    /**
     * These collectors live as long as viewModelScope, so download events and login and preference
     * changes are tracked even when no screen collects.
     */
    init {
        viewModelScope.launch { dispatcherScope.downloadEvents.collect { updateDownloadEvent(it) } }
        viewModelScope.launch { isLoggedIn.collect { isRegisteredState.value = it } }
        viewModelScope.launch { preferenceStoreRef.changes.collect { isFanState.value = it } }
    }

    /**
     * Changes the episode order of the shown program: true selects Reverse and logs
     * SortReverseLog, false selects Forward with no log. It rewrites the content's episodeSort and
     * the list's isReverse, sends a playback request, then reloads page 1. It does nothing unless
     * uiState is Success.
     */
    suspend fun startDownload(code: String, isPlayable: Boolean) {
        val current = uiState.value
        if (current !is VodPlayerUiState.Success) return
        val order = if (isPlayable) EpisodeOrder.Reverse else EpisodeOrder.Forward
        if (isPlayable) {
            networkStatusRef.track(SortReverseLog)
        }
        // episodeSort takes the order's code so that emitPlaybackRequest sends the new sort.
        val info = current.content.copy(episodeSort = order.code)
        val episodes = current.episodes.copy(isReverse = isPlayable)
        uiState.value = current.copy(content = info, episodes = episodes)
        emitPlaybackRequest(info)
        // order.param goes in the season argument, and page 1 with isDescending true replaces the
        // list instead of appending.
        loadEpisodes(code, order.param, 1, true)
    }

    /**
     * Starts a download when the episode's auth gate asks for no extra step; otherwise it sends
     * the gate action for the screen to handle. It does nothing unless uiState is Success.
     */
    private suspend fun handleDownloadEpisode(episodeCode: String) {
        TvingLog.d("handleDownloadEpisode: episodeCode=$episodeCode")
        val state = uiState.value
        if (state !is VodPlayerUiState.Success) return
        // Uses the cached gate when the code matches currentAuthCode, otherwise fetches one.
        val gate = getDownloadAuthGate(episodeCode)
        val action: AuthGateAction = getAuthGateAction(gate, AuthGateFeature.DOWNLOAD)
        // Empty params means the gate requires nothing before downloading.
        if (action.params.isEmpty()) {
            // Launched separately, so the action coroutine does not wait for the store.
            viewModelScope.launch { downloadStoreRef.startDownload(state.content, episodeCode) }
        } else {
            viewModelScope.launch { eventChannel.send(AuthGateActionEvent(action)) }
        }
    }

    /**
     * Every derived state is cleared before the new content is fetched, so nothing from the
     * previous content shows through. The episode, season and event jobs are cancelled so their late
     * results cannot overwrite the new load.
     */
    private suspend fun resetDownloadState(code: String) {
        // Loading first turns any Success-only update from in-flight work into a no-op.
        uiState.value = VodPlayerUiState.Loading
        secondEventJob?.cancel()
        episodeLoadJob?.cancel()
        downloadJob?.cancel()
        episodeCodeState.value = null
        seasonCodeState.value = ""
        isAdultState.value = false
        isPaidState.value = false
        isOfflineState.value = false
        programCodeState.value = null
        isSingleState.value = false
        isMobileState.value = false
        isWifiState.value = false
        isFreeState.value = false
        isDownloadReady.value = false
        // Clearing the cached code makes the next getDownloadAuthGate fetch the gate again.
        setAuthGate(null, AuthGate())
        contentDetailState.value = null
        val result = episodeRepo.getContentInfo(code)
        if (result.isSuccess) {
            val info = result.getOrNull()
            // Only media codes of episodes are used directly, anything else falls back to the requested code
            val mediaCode = info?.code?.takeIf { isEpisodeCode(it) } ?: code
            // The fetched info is passed along so applyContentInfo runs after the program loads.
            loadProgram(mediaCode, info)
        }
        // On failure, a blocked content shows its message, an episode code shows the error, and
        // any other code still loads as a program without content info. For example, a failing
        // "E1" sends ShowErrorEvent, while a failing "P1" calls loadProgram("P1", null).
        val error = result.exceptionOrNull()
        if (error != null) {
            if (error is ContentBlockedException) {
                eventChannel.send(ShowMessageEvent(error.blockedMessage))
            } else if (isEpisodeCode(code)) {
                eventChannel.send(ShowErrorEvent(error))
            } else {
                loadProgram(code, null)
            }
        }
    }

    /**
     * Switches to the season whose code is given: it logs the selection, marks that season
     * selected and loading, rechecks playability for that code, then loads page 1 of its episodes.
     */
    private suspend fun updateEpisodeSelection(
        code: String,
        seasonCodeValue: String,
        logValue: String
    ) {
        networkStatusRef.track(SeasonSelectLog(logValue))
        uiState.update { state ->
            if (state is VodPlayerUiState.Success) {
                // With unique season codes, exactly one season ends up selected.
                val seasons = state.episodes.seasons.map { it.copy(isSelected = it.code == code) }
                state.copy(episodes = state.episodes.copy(selectedCode = code, seasons = seasons, isLoading = true))
            } else {
                state
            }
        }
        // The flag is stored on the state because loadEpisodes copies state.isPlayable into every
        // new list item.
        val isPlayable = isPlayableCheck(code)
        uiState.update { state ->
            if (state is VodPlayerUiState.Success) state.copy(isPlayable = isPlayable) else state
        }
        loadEpisodes(code, seasonCodeValue, 1, true)
    }

    /**
     * Updates the UI before the request: it flips isFan, shows a toast and logs the change, then
     * calls the repository and restores the old flag if the call fails.
     */
    private suspend fun toggleFanStatus(fs: VodPlayerUiState.Success, code: String) {
        val info = fs.content
        // The direction comes from the passed snapshot, not from a fresh read of uiState.
        val shouldRegister = !fs.isFan
        TvingLog.d("toggleFanStatus: shouldRegister=$shouldRegister, programCode=$code")
        val current = uiState.value as? VodPlayerUiState.Success
        if (current != null) {
            uiState.value = current.copy(isFan = shouldRegister)
        }
        eventChannel.send(
            ShowToastResEvent(
                if (shouldRegister) R.string.vodplayer_toastfanregister else R.string.vodplayer_toastfandelete
            )
        )
        networkStatusRef.track(
            FanLog(
                FanLogInfo(
                    formatLogValue(info.genre ?: ""),
                    info.episodeName,
                    info.episodeSort,
                    info.programCode,
                    info.programName,
                    info.episodeCode,
                    info.channelCode,
                    info.channelName
                ),
                shouldRegister
            )
        )
        // Registering and unregistering go through different dependencies.
        val result = if (shouldRegister) {
            fanRepo.register(code)
        } else {
            fanRegister.unregister(code)
        }
        if (result.isSuccess) {
            // A successful register sends two events and a successful unregister sends one.
            if (!shouldRegister) {
                eventChannel.send(FanRemovedEvent(code))
            } else {
                eventChannel.send(FanAddedEvent(code))
                eventChannel.send(FanStatusChangedEvent(code))
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // The rollback is applied to the latest state, so other changes made meanwhile are
            // kept.
            val latest = uiState.value as? VodPlayerUiState.Success
            if (latest != null) {
                uiState.value = latest.copy(isFan = !shouldRegister)
            }
            TvingLog.e("toggleFanStatus error - $error")
        }
    }

    /**
     * Merges a download event into downloadInfoMap. A state change carries its state directly, a
     * metadata change reads the stored item, and any other event kind is ignored.
     */
    private fun updateDownloadEvent(event: DownloadEvent) {
        val isStateChanged = event is DownloadStateChanged
        var downloadItem: DownloadSummary? = null
        val mediaCode: String
        val state: DownloadState
        val isPlayable: Boolean
        val metadataItem: DownloadSummary?
        if (event is DownloadStateChanged) {
            mediaCode = event.mediaCode
            state = event.state
            isPlayable = DateTimeUtil.isPlayableToUi(state)
            TvingLog.d("updateDownloadEvent: StateChanged - mediaCode=$mediaCode, state=$state, isPlayable=$isPlayable")
            if (state is Downloading) {
                TvingLog.d("updateDownloadEvent: Downloading - progress=${state.progress}, isPaused=${state.isPaused}")
            }
            metadataItem = null
        } else {
            if (event !is DownloadMetadataChanged) return
            metadataItem = getDownloadInfo(event.mediaCode)
            // When the store has no item, the event's code is used with NotDownloaded and not
            // playable.
            mediaCode = metadataItem?.mediaCode ?: event.mediaCode
            state = metadataItem?.state ?: NotDownloaded
            isPlayable = if (metadataItem != null) DateTimeUtil.isPlayableToUi(metadataItem.state) else false
            TvingLog.d("updateDownloadEvent: MetadataChanged - mediaCode=$mediaCode, state=$state")
        }
        // Events without a media code leave the map untouched.
        if (mediaCode.isNotEmpty()) {
            // Only completion, removal or metadata changes attach a stored summary; other state
            // changes, such as Downloading progress, pass none.
            if (isStateChanged && (state is DownloadCompleted || state is DownloadRemoved)) {
                downloadItem = getDownloadInfo(mediaCode)
            } else if (event is DownloadMetadataChanged) {
                downloadItem = metadataItem
            }
            val info = downloadInfoMap[mediaCode]
            // Updates the existing entry, or a blank DownloadInfo when the code has none yet.
            downloadInfoMap[mediaCode] = (info ?: DownloadInfo()).updated(state, isPlayable, downloadItem)
        }
    }

    /**
     * Spreads a ContentInfo into the flat states, where null gives false, null or "" everywhere
     * except isFreeState, which is always set true. It then caches and announces the auth gate,
     * sends a notice event, and, when the CTA text is blank, picks a result event by code. The
     * callback runs last, after every event has been sent.
     */
    suspend fun applyContentInfo(
        contentInfo: ContentInfo?,
        episodeCode: String,
        action: (() -> Unit)?
    ) {
        episodeCodeState.value = contentInfo?.ctaText
        seasonCodeState.value = contentInfo?.ctaSubText ?: ""
        contentDetailState.value = contentInfo?.toContentDetail()
        isAdultState.value = contentInfo != null && contentInfo.resultCode == "060"
        isPaidState.value = contentInfo != null && contentInfo.isPaid
        isFreeState.value = true
        isOfflineState.value = contentInfo != null && contentInfo.isDownloadableContents
        programCodeState.value = contentInfo?.billingPackageTag
        isSingleState.value = "single".equals(contentInfo?.billingPackageTag, ignoreCase = true)
        // The nullable equals returns false when the field or the info is null.
        isMobileState.value = contentInfo?.mobileYn.equals("Y", ignoreCase = true)
        isWifiState.value = contentInfo?.wifiYn.equals("Y", ignoreCase = true)
        // Caching the gate under this episode code lets later download checks for it skip the
        // fetch.
        setAuthGate(episodeCode, contentInfo?.authGate ?: AuthGate())
        eventChannel.send(AuthGateChangedEvent(contentInfo?.authGate ?: AuthGate()))
        if (contentInfo != null && contentInfo.hasNotice) {
            eventChannel.send(ShowNoticeEvent(episodeCode))
        }
        if (contentInfo != null) {
            val ctaText = contentInfo.ctaText
            // Result codes matter only when there is no CTA text to show.
            if (ctaText == null || ctaText.isBlank()) {
                when (contentInfo.resultCode) {
                    "011" -> eventChannel.send(ShowUnavailableEvent)
                    "012" -> eventChannel.send(ShowMessageEvent(contentInfo.resultMessage))
                }
            }
        }
        TvingLog.d("applyContentInfo: episodeCode=$episodeCode, ctaText=${contentInfo?.ctaText}")
        action?.invoke()
    }

    /**
     * Updates isDownloadReady only for the episode now shown; events for any other episode leave
     * the flag unchanged.
     */
    fun checkDownloadPlayReady(state: DownloadState, episodeCode: String, isPlayable: Boolean) {
        val current = uiState.value
        if (current is VodPlayerUiState.Success && current.content.episodeCode == episodeCode) {
            if (state !is DownloadFailed && isPlayable) {
                isDownloadReady.value = true
                TvingLog.d("checkDownloadPlayReady: Ready - episodeCode=$episodeCode, state=$state, isPlayable=$isPlayable")
                return
            }
            isDownloadReady.value = false
            TvingLog.d("checkDownloadPlayReady: Not Ready - episodeCode=$episodeCode, state=$state, isPlayable=$isPlayable")
        }
    }

    /**
     * Returns the cached gate for an empty or current code, or when fetching fails; a successful
     * fetch without a gate gives a default AuthGate. A fetched gate is not cached.
     */
    suspend fun getDownloadAuthGate(episodeCode: String): AuthGate {
        val state = authGateState.value
        if (episodeCode.isEmpty() || episodeCode == currentAuthCode) return state
        val result = episodeRepo.getContentInfo(episodeCode)
        val error = result.exceptionOrNull()
        if (error == null) {
            return result.getOrNull()?.authGate ?: AuthGate()
        }
        TvingLog.w("downloadAuthGate error: ${error.message}")
        return state
    }

    /**
     * Null when the store lookup fails.
     */
    fun getDownloadInfo(code: String): DownloadSummary? {
        return downloadStoreRef.getDownloadItem(code).getOrNull()
    }

    /**
     * False for a null or empty code and when the lookup fails.
     */
    suspend fun isPlayableCheck(code: String?): Boolean {
        if (code == null || code.isEmpty()) return false
        var isPlayable = false
        userRepo.getPlayableInfo(code).onSuccess { isPlayable = it.isPlayable }
        return isPlayable
    }

    /**
     * Loads one page of 50 episodes into the list state, refreshing each episode's download entry
     * from the store on the way. Page 1, or any descending request, replaces the list, and later
     * ascending pages are appended. It does nothing unless uiState is Success.
     */
    suspend fun loadEpisodes(
        code: String,
        seasonCodeValue: String,
        pageNo: Int,
        isDescending: Boolean
    ) {
        val current = uiState.value
        if (current !is VodPlayerUiState.Success) return
        uiState.value = current.copy(episodes = current.episodes.copy(isLoading = true))
        val result = authRepo.getEpisodes(pageNo, 50, code, seasonCodeValue)
        result.onSuccess { page ->
            val state = uiState.value
            if (state is VodPlayerUiState.Success) {
                var items = page.items.map { item ->
                    val mediaCode = item.episode?.code ?: ""
                    if (mediaCode.isNotEmpty()) {
                        val downloadItem = getDownloadInfo(mediaCode)
                        // Overwrites the entry, so stale progress for a listed episode is dropped.
                        downloadInfoMap[mediaCode] = DownloadInfo(
                            downloadItem?.state ?: NotDownloaded,
                            if (downloadItem != null) DateTimeUtil.isPlayableToUi(downloadItem.state) else false,
                            if (downloadItem != null) downloadItem.expiresOn.isExpired() else false,
                            downloadItem?.expiresOn ?: 0L
                        )
                    }
                    EpisodesViewListData(
                        item.id,
                        item.type,
                        item.vod,
                        item.episode,
                        item.program,
                        state.isPlayable,
                        item.badge
                    )
                }
                // Further pages are appended to the loaded list without duplicated episodes
                if (!isDescending && pageNo != 1) {
                    // For example, page 2 with 50 items shown appends the new ones, and an episode
                    // code already present keeps its earlier position.
                    items = (state.episodes.episodes + items).distinctBy { it.episode?.code }
                }
                uiState.value = state.copy(
                    episodes = state.episodes.copy(
                        episodes = items,
                        page = pageNo,
                        hasNext = page.hasNext,
                        isLoading = false
                    )
                )
            }
        }
        // On failure the error is shown and the loading flag cleared, keeping whatever episodes
        // were already listed.
        val error = result.exceptionOrNull() ?: return
        TvingLog.w("loadEpisodes error: ${error.message}")
        eventChannel.send(ShowErrorEvent(error))
        val latest = uiState.value
        if (latest is VodPlayerUiState.Success) {
            uiState.value = latest.copy(episodes = latest.episodes.copy(isLoading = false))
        }
    }

    /**
     * Replaces the season list on success, while a failure is only logged.
     */
    suspend fun loadSeasonInfo(code: String, seasonCodeValue: String) {
        val result = contentStoreRef.getSeasons(code, seasonCodeValue)
        result.onSuccess { seasonList ->
            val current = uiState.value
            if (current is VodPlayerUiState.Success) {
                uiState.value = current.copy(episodes = current.episodes.copy(seasons = seasonList.items))
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            TvingLog.w("loadSeasonInfo error: ${error.message}")
        }
    }

    /**
     * Fetches the program and, on success, builds a fresh Success state with empty lists. It then
     * sets playback availability, starts the fan lookup, sets the VOD restriction, sends a
     * playback request, watches the episode's download, applies the content info, and loads
     * seasons and page 1 of episodes, in that order. A failure sends ShowErrorEvent.
     */
    suspend fun loadProgram(code: String, contentInfo: ContentInfo?) {
        val result = analytics.fetchContent(code)
        if (result.isSuccess) {
            val info = result.getOrThrow()
            val isPlayable = isPlayableCheck(info.programCode)
            // episodeSort 0 selects Reverse; any other value, such as 1, selects Forward.
            val order = when (info.episodeSort) {
                0 -> EpisodeOrder.Reverse
                else -> EpisodeOrder.Forward
            }
            val isReverse = order == EpisodeOrder.Reverse
            // Failures are logged and count as unavailable.
            isPlaybackAvailable.update {
                val checked = playbackRepo.check()
                checked.exceptionOrNull()?.let { TvingLog.e(it) }
                checked.getOrDefault(false)
            }
            val programCodeValue = info.programCode ?: ""
            downloadCode = programCodeValue
            seasonCode = null
            programCode = null
            // Launched so that the fan lookup does not delay the load, with false on failure.
            viewModelScope.launch { isFanState.value = fanRepo.isFan(programCodeValue).getOrDefault(false) }
            // Opens on the episodes tab with the current option state, sign-in flag and fan flag
            // from the fetched content.
            uiState.value = VodPlayerUiState.Success(
                info,
                isPlayable,
                EpisodeListState(
                    info.programCode ?: "",
                    emptyList(),
                    emptyList(),
                    1,
                    false,
                    isReverse,
                    false,
                    tracker.optionState.value
                ),
                VodTab.EPISODES,
                (appConfigRef as SignInStateRefresher).signedInFlow.value,
                info.fanContent
            )
            val isEnabled = preferenceStoreRef.isEnabled(ContentKind.VOD).getOrDefault(false)
            isVodRestricted.value = !isEnabled
            emitPlaybackRequest(info)
            val episodeCode = info.episodeCode ?: ""
            // The previous episode's observer is stopped so it cannot touch isDownloadReady for
            // the new episode.
            episodeLoadJob?.cancel()
            episodeLoadJob = viewModelScope.launch {
                downloadStoreRef.observeDownload(episodeCode).collect { item ->
                    checkDownloadPlayReady(item.state, episodeCode, DateTimeUtil.isPlayableToUi(item.state))
                }
            }
            if (contentInfo != null) {
                // Falls back to the requested code when the content has no episode code.
                applyContentInfo(contentInfo, info.episodeCode ?: code) { isFirstLoad = false }
            }
            val seasonId = info.seasonProgramCode
            // Seasons are loaded only when the content names a season program.
            if (seasonId != null) {
                loadSeasonInfo(seasonId, info.programCode ?: "")
            }
            loadEpisodes(info.programCode ?: "", order.param, 1, true)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            eventChannel.send(ShowErrorEvent(error))
        }
    }

    /**
     * Initialization and season switches each keep one job, so a newer request cancels the older
     * one. Other actions get their own coroutines and may run concurrently, and a fan toggle is
     * ignored unless uiState is Success.
     */
    fun handleEvent(action: VodPlayerAction) {
        when (action) {
            is InitializeAction -> {
                firstEventJob?.cancel()
                firstEventJob = viewModelScope.launch { resetDownloadState(action.contentCode) }
            }
            is LoadEpisodeWithTypeAction -> {
                downloadJob?.cancel()
                downloadJob = viewModelScope.launch {
                    updateEpisodeSelection(action.contentCode, action.orderParam, action.logValue)
                }
            }
            else -> viewModelScope.launch {
                when (action) {
                    is ToggleFanAction -> (uiState.value as? VodPlayerUiState.Success)?.let {
                        toggleFanStatus(it, action.programCode)
                    }
                    is DownloadEpisodeAction -> handleDownloadEpisode(action.episodeCode)
                    is ChangeSortAction -> startDownload(action.programCode, action.isReverse)
                }
            }
        }
    }

    /**
     * Sends the title, subtitle, sort and grade restriction for playback. The episode name is the
     * title unless it is null or empty, in which case the program name is used.
     */
    suspend fun emitPlaybackRequest(info: VodContentInfo) {
        val playTitle = info.episodeName
        val title = if (playTitle == null || playTitle.isEmpty()) info.programName else playTitle
        val subTitle = info.subTitle
        val sortType = info.episodeSort
        val grade = info.gradeCode
        val isRestricted = authGateRepo.isRestrictedGrade(grade)
        eventChannel.send(PlaybackRequestEvent(sortType, title, subTitle, isRestricted))
    }

    /** Episode media codes start with "E". */
    private fun isEpisodeCode(code: String): Boolean = code.startsWith("E")

    /**
     * Code and gate are always set together, so the cache check in getDownloadAuthGate stays
     * consistent.
     */
    fun setAuthGate(code: String?, gate: AuthGate) {
        currentAuthCode = code
        authGateState.value = gate
    }

    /** A log field's value: the genre text without surrounding blanks. */
    private fun formatLogValue(value: String): String = value.trim()
}
