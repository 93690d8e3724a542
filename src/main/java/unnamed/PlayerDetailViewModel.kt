package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import java.util.TreeMap
import kotlinx.coroutines.channels.Channel
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map as mapFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlayerDetailViewModel(
    val lazyViewModel: LazyViewModel,
    val sportsRepository: SportsRepository,
    val apiCallRunner: ApiCallRunner,
    val adRepository: AdRepository,
    val authGateMapper: AuthGateway,
    val authStateManager: AuthStateManager,
    val contentRepository: ContentRepositoryImpl,
    val analyticsLogger: AnalyticsLogger,
    val castHolderWrapper: AppInfoSource,
    val deviceRepository: DeviceRepository,
) : BaseViewModel() {
    var currentText: String? = null
    var currentSubText: String? = null
    var currentFlag: Boolean = false
    val playerEvents = MutableSharedFlow<PlayerEvent>()
    /**
     * CONFLATED keeps only the newest unreceived event, so a fast sender overwrites events the
     * collector has not yet taken.
     */
    val eventChannel = Channel<Any?>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each event to one collector only; two collectors would split events
     * between them.
     */
    val eventFlow = eventChannel.receiveAsFlow()
    /**
     * Each shared flow picks one event kind from playerEvents by index; replay 0 means late
     * subscribers never see past events.
     */
    val adEventFlow = FilteredEventFlow(playerEvents, 0).shareIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, 0)
    val coroutineFlow = FilteredEventFlow(playerEvents, 1).shareIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, 0)
    val ensureSeekStateFlow = FilteredEventFlow(playerEvents, 2).shareIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, 0)
    val seekInfoFlow = ScopedStateHolder(viewModelScope)
    val playheadToLiveSeekTimeFlow = seekInfoFlow
    val isPausedFlow = FilteredEventFlow(playerEvents, 3).shareIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, 0)
    val isSeekingFlow = MutableStateFlow<Boolean?>(null)
    val isBufferingFlow = MutableStateFlow<Boolean?>(null)
    val isPlayingFlow = MutableStateFlow(false)

    val adLinearFlow = MutableStateFlow(AuthGate())
    val playbackStartTimeFlow = MutableStateFlow<Boolean?>(null)
    val hasStartedPlaybackFlow = MutableStateFlow<Boolean?>(null)
    val playerStateFlow = MutableStateFlow<Boolean?>(null)
    val playbackHistoryFlow = MutableStateFlow<Boolean?>(null)
    val playerErrorFlow = MutableStateFlow<String?>(null)
    val isPausedState = MutableStateFlow(false)
    val playbackOptionsFlow = MutableStateFlow(PlaybackOptions.INITIAL)
    val volumeFlow = MutableStateFlow(false)
    val backdropVisibleFlow = MutableStateFlow(false)
    /** Whether the content on screen has media items; the detail screen sets it from its loaded state. */
    val hasItemsFlow = MutableStateFlow(false)
    fun setHasItems(hasItems: Boolean) { hasItemsFlow.value = hasItems }
    val isLiveFlow = MutableStateFlow<Boolean?>(null)
    val playbackErrorFlow = MutableStateFlow(false)
    val ensureSeekStateStateFlow = MutableStateFlow(true)
    val castStateFlow = MutableStateFlow(false)
    val authGateStateFlow = MutableStateFlow<AuthGate?>(null)
    /** The auth gate state under the name the view model's lazy state flows (SupplierFactory kind 0) read. */
    @JvmField val authGate = authGateStateFlow
    /** The stream answers whose auth gates the screen shows (SupplierFactory kind 1 maps them); handleAuthGateResponse records each. */
    @JvmField val requestFlow = MutableStateFlow<MediaInfo2?>(null)
    val isPlayingInternalFlow = MutableStateFlow<Boolean?>(null)
    /**
     * Ad state recomputes whenever the linear gate or internal playing flag changes, starting from
     * an empty AuthGate.
     */
    val adStateFlow = combine(adLinearFlow, isPlayingInternalFlow, AuthGateCombiner(this, null, 1))
        .stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, AuthGate())

    init {
        lazy(SupplierFactory(this, 0))
        lazy(SupplierFactory(this, 1))
    }

    /**
     * Declared after the first init block, so these are still null while that block runs; property
     * and init order matters here.
     */
    val playerContentInfoFlow = MutableStateFlow<MediaInfo?>(null)
    /** The sports game's run points and their label (SwitchCallback kind 22). */
    val stateStore = RunPointsStore()
    val seekTimeFlow = MutableStateFlow<Long?>(null)
    /** The sports data of the game on screen and its refresh (PlayerAdCollector kind 0). */
    val sportsUpdateManager = SportsUpdateManager()
    /** The paused ad on show, null while none: cleared before each paused-ad request (AdRequestCoroutine 8). */
    val adState = MutableStateFlow<PausedAd?>(null)
    /** Events of the paused ad for the screen (AdRequestCoroutine 10 emits them). */
    val adEvents = MutableSharedFlow<Any?>()
    /** The selection that AdRequestCoroutine 12 stores. */
    val selectedState = MutableStateFlow<Any?>(null)
    /** A signal that something on screen must be brought up to date (PlayerAdCollector's Unit kind offers it; a pending one is kept). */
    val updateSignal = Channel<Unit>(Channel.CONFLATED)
    /** The style of the screen's page indicator (AdRequestCoroutine 11 sets it from the position). */
    val indicatorState = MutableStateFlow(PrimaryIndicator.style)
    /** What the table-top controller shows of the media on screen, null while nothing is set (PlayerDetailFragment collects it). */
    val tableTopMetaEvent = MutableStateFlow<TableTopMeta?>(null)

    fun updateTableTopMeta(meta: TableTopMeta?) = tableTopMetaEvent.update { meta }

    init {
        viewModelScope.launch(block = PlayerDetailStartupJob(this, null, 1))
        viewModelScope.launch(block = PlayerDetailStartupJob(this, null, 2))
        // Startup jobs are launched in the order 1, 2, 0.
        viewModelScope.launch(block = PlayerDetailStartupJob(this, null, 0))
    }

    fun toAuthGate(mediaInfo: MediaInfo2?): AuthGate? {
        val map = mediaInfo?.authGateInfo ?: return null
        return authGateMapper.parseAuthGate(map)
    }

    fun isPlaybackReady() {
        volumeFlow.update { false }
    }

    // True when the active network is Wi-Fi or Ethernet and has internet capability.
    fun hasNetwork(): Boolean {
        // Throws ClassCastException if castHolderWrapper is not a DeviceInfo; this cast is outside
        // runCatching.
        val deviceInfo = castHolderWrapper as DeviceInfo
        // Any failure while querying connectivity is logged and reported as no network.
        return runCatching {
            val manager = deviceInfo.context.getSystemService("connectivity") as? ConnectivityManager
            val activeNetwork = manager?.activeNetwork
            // With no active network, capabilities stay null and the result is false.
            val networkCapabilities = activeNetwork?.let { manager?.getNetworkCapabilities(it) }
            networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
                .onFailure { throwable: Throwable ->
                    TvingLog.e(throwable.getStringPrintStackTrace())
                }
                .getOrDefault(false)
    }

    /**
     * What the detail fragments (VodDetailFragment, FloatingWebFragment) collect from the player
     * screen: its download actions, its pause requests and the result of a purchase it started.
     */
    val downloadActions = MutableSharedFlow<BaseDimensions>()
    val pauseRequests = MutableSharedFlow<Unit>()
    val purchaseResults = MutableSharedFlow<Boolean>()

    fun dispatch(event: PlayerEvent) = emitEvent(event)

    fun emitEvent(event: PlayerEvent) {
        // Emission runs in a coroutine, so the caller returns before subscribers receive the
        // event.
        viewModelScope.launch(block = PlayerDetailViewModelJob(this, event, null, 10))
    }

    fun setIsSeeking(seeking: Boolean) {
        ensureSeekStateStateFlow.update { seeking }
    }

    fun setEnsureSeekContentSync(gate: AuthGate) {
        adLinearFlow.update { gate }
    }

    fun setPlayerError(error: String?) {
        playerErrorFlow.update { error }
    }

    fun setIsBuffering(buffering: Boolean) {
        // The buffering value is written to isPausedState, and a PausedStateChangedEvent is then
        // emitted with the same value.
        isPausedState.update { buffering }
        emitEvent(PausedStateChangedEvent(buffering))
    }

    fun handleAuthGateResponse(mediaInfo: MediaInfo2?) {
        // The copy into a TreeMap sorts keys only for the log line; the unsorted mediaInfo is
        // passed on.
        val map = mediaInfo?.authGateInfo?.let { TreeMap(it) }
        TvingLog.d("stream api response authgate = $map")
        requestFlow.value = mediaInfo
        viewModelScope.launch(block = PlayerDetailViewModelJob(this, mediaInfo, null, 12))
    }

    // The detail screen's own state, read and set by PlayerDetailFragment.

    /** The screen's UI actions, as emitted through [emitEvent]. */
    val event: Flow<AuthGateAction> = playerEvents.filterIsInstance<AuthGateAction>()
    val metadataFragment = MutableStateFlow<Fragment?>(null)
    val metadataTabletFragment = MutableStateFlow<Fragment?>(null)
    private val tvingTalkOpen = MutableStateFlow(false)
    private val tvingTalkAppVisible = MutableStateFlow(false)
    var sourcePageType: String? = null
        private set
    var sourceBandCode: String? = null
        private set
    /** The sports talk's room id, game code and channel code, and the content on screen. */
    private val talkRoomId = MutableStateFlow<String?>(null)
    private val talkGameCode = MutableStateFlow<String?>(null)
    private val talkChannelCode = MutableStateFlow<String?>(null)
    private val currentEventContent = MutableStateFlow<EventContent?>(null)
    val isLive: StateFlow<Boolean> = isLiveFlow.mapFlow { it == true }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /** Whether the content before the current one was live. */
    var prevIsLive = false
        private set

    fun isTvingTalkOpen(): StateFlow<Boolean> = tvingTalkOpen
    fun setTvingTalkOpen(open: Boolean) { tvingTalkOpen.value = open }
    fun isTvingTalkAppVisible(): StateFlow<Boolean> = tvingTalkAppVisible
    fun setTvingTalkAppVisible(visible: Boolean) { tvingTalkAppVisible.value = visible }
    /** The host's content code, whether its player is muted and whether the player area is shown (set by the code detail screen, HiltComposeFragment). */
    val contentCode = MutableStateFlow("")
    val isMuted = MutableStateFlow(false)
    val isPlayerVisible = MutableStateFlow(true)
    fun setContentCode(code: String) { contentCode.value = code }
    fun setVisible(visible: Boolean) { isPlayerVisible.value = visible }
    fun setSourcePageType(type: String?) { sourcePageType = type }
    fun setSourceBandCode(code: String?) { sourceBandCode = code }
    fun getSelectedQuality(): StateFlow<String?> = talkRoomId
    fun getAdInfo(): StateFlow<String?> = talkGameCode

    /** The sports game code of the content on screen (the talk's game code). */
    val gameCode: StateFlow<String?> get() = talkGameCode
    fun getPendingAd(): StateFlow<String?> = talkChannelCode
    fun getCurrentEventContent(): StateFlow<EventContent?> = currentEventContent
    /** The content the player was last asked to play, before its event content is known. */
    fun getPendingRequest(): StateFlow<MediaInfo?> = playerContentInfoFlow
    fun updatePrevIsLive(live: Boolean) { prevIsLive = live }

    /** The player's write sheet (ViewModelCollector 0 resets it, 1 dismisses it). */
    val connection = PlayerSheetConnection()
    /** The playback info of the content on screen; an EXCLUDED type keeps the write sheet as it is. */
    val playbackState = MutableStateFlow<PlaybackInfo?>(null)
    /** Whether the talk opens by itself when the player asks for it. */
    val talkPreference = TalkPreference(false)
    /** Whether the talk was opened (ViewModelCollector 2). */
    val talkOpened: MutableStateFlow<Boolean> get() = tvingTalkOpen
    fun onEvent(event: PlayerEvent) = emitEvent(event)
}
