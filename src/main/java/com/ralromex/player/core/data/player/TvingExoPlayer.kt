package com.ralromex.player.core.data.player

import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.data.dto.MediaInfoResponse
import com.ralromex.player.core.domain.model.ADState
import com.ralromex.player.core.domain.model.AdIdle
import com.ralromex.player.core.domain.model.AdLoading
import com.ralromex.player.core.domain.model.AdStarted
import com.ralromex.player.core.domain.player.PlayerError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import unnamed.MediaInfoOnly
import unnamed.AnalyticsContext
import unnamed.PlayerViewManager
import unnamed.ReportedPlayState
import unnamed.AudioTrack
import unnamed.AudioTrackInfo
import unnamed.LinkedEpisodes
import unnamed.BasePlayerController
import unnamed.ControllerConfig
import unnamed.MediaInfo
import unnamed.PlayerDownloads
import unnamed.PlayerType
import unnamed.PlayerWatchLog
import unnamed.PreparationPolicy
import unnamed.Resource
import unnamed.ResourceError
import unnamed.ResourceLoading
import unnamed.ResourceSuccess
import unnamed.ResultInfo
import unnamed.ScreenState
import unnamed.ScteCue
import unnamed.SetSubtitleView
import unnamed.VideoViewChanged
import unnamed.VideoViewEvent
import unnamed.VideoTrack
import unnamed.WatchLogData

/** The app's player: holds the media3 engine and the state that its flow collectors report to it. */
class TvingExoPlayer(
    /** Makes the media3 engine when a media is prepared and none is set (the DI's player factory). */
    private val engineFactory: (() -> ExoPlayer)? = null,
) : BasePlayerController(ProcessLifecycleOwner.get(), ControllerConfig()) {
    /**
     * The player module's builder (DependencyProvider case 4): the player factory makes the engine;
     * [playbackApi] is the stream resolver that loads a media's playback info (StateMachineLambda2 kind 14).
     * The other parts are typed Any here because their classes are built only with the core.
     */
    constructor(
        playerFactory: () -> ExoPlayer,
        playbackCoordinator: Any?,
        playbackEventTracker: Any?,
        playbackApi: Any?,
        playbackStateStore: Any?,
        playerUiState: Any?,
        analyticsSender: Any?,
    ) : this(playerFactory) {
        this.playbackCoordinator = playbackCoordinator
        this.playbackEventTracker = playbackEventTracker
        this.playbackApi = playbackApi
        this.playbackStateStore = playbackStateStore
        this.playerUiState = playerUiState
        this.analyticsSender = analyticsSender
    }
    var playbackCoordinator: Any? = null
    var playbackEventTracker: Any? = null
    /** The stream resolver (unnamed.StreamResolver) that answers a media's playback info. */
    var playbackApi: Any? = null
    var playbackStateStore: Any? = null
    var playerUiState: Any? = null
    var analyticsSender: Any? = null
    val logTag = "TvingExoPlayer@${Integer.toHexString(hashCode())}"
    /** The media3 engine; its playing state reaches [isPlaying]. */
    var player: ExoPlayer? = null
        set(value) {
            field?.removeListener(engineListener)
            playerListener?.let { field?.removeListener(it) }
            analyticsListeners.forEach { field?.removeAnalyticsListener(it) }
            field = value
            value?.addListener(engineListener)
            playerListener?.let { value?.addListener(it) }
            analyticsListeners.forEach { value?.addAnalyticsListener(it) }
            _isPlaying.update { value?.isPlaying == true }
        }
    /** Analytics listeners (the Conviva one) added to each engine the player takes. */
    val analyticsListeners = mutableListOf<AnalyticsListener>()

    /** The log server client that sends this player's last-time logs (LastTimeLogCollectBlock). */
    lateinit var analyticsCollector: unnamed.LogAnalyticsCollector
    private val engineListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) = _isPlaying.update { isPlaying }
        override fun onEvents(player: Player, events: Player.Events) {
            programTimeMs.update { programTime(player) }
            positionFlow.update { player.currentPosition }
            updatePlaybackProgress(player.playbackState == Player.STATE_READY, player.isCurrentMediaItemSeekable, player.currentPosition,
                player.duration.takeIf { it != C.TIME_UNSET } ?: -1L, player.bufferedPosition)
        }
        override fun onTracksChanged(tracks: Tracks) = videoTracksFlow.update { videoTracks(tracks) }
        override fun onMetadata(metadata: Metadata) {
            for (i in 0 until metadata.length()) {
                val entry = metadata.get(i) as? SpliceInsertCommand ?: continue
                val duration = entry.breakDurationUs.takeIf { it != C.TIME_UNSET }?.div(1000L)
                scteCueFlow.update { ScteCue(duration) }
            }
        }
    }
    /** The SCTE-35 cue the stream's metadata gave last; the ad tracking reads its break length. */
    val scteCueFlow = MutableStateFlow<ScteCue?>(null)
    /** The engine's video tracks, the video and audio tracks whose input formats play (set by ConvivaAnalyticsListener), and the position. */
    val videoTracksFlow = MutableStateFlow<List<VideoTrack>>(emptyList())
    val videoFormatFlow = MutableStateFlow<VideoTrack?>(null)
    val audioFormatFlow = MutableStateFlow<AudioTrack?>(null)
    val positionFlow = MutableStateFlow(0L)

    private fun videoTracks(tracks: Tracks) = tracks.groups.filter { it.type == C.TRACK_TYPE_VIDEO }.flatMap { group ->
        (0 until group.length).map { group.getTrackFormat(it) }.map { f ->
            fun Int.known() = takeIf { it != Format.NO_VALUE }
            VideoTrack(f.id, f.bitrate.known(), f.width.known(), f.height.known(), f.frameRate.takeIf { it != Format.NO_VALUE.toFloat() }, f.language, f.codecs)
        }
    }
    /** The program clock (epoch ms) of the media playing: its live window's start plus the position (the position alone without one). */
    val programTimeMs = MutableStateFlow(0L)

    private fun programTime(engine: Player): Long {
        if (engine.currentTimeline.isEmpty) return engine.currentPosition
        val start = engine.currentTimeline.getWindow(engine.currentMediaItemIndex, Timeline.Window()).windowStartTimeMs
        return if (start == C.TIME_UNSET) engine.currentPosition else start + engine.currentPosition
    }
    var volume = 1f
    var isAudioEnabledFlag = true
    private var resumeOnFocus = false
    val isSurfaceAttached get() = resumeOnFocus
    val isPlayingOrPending get() = player?.playWhenReady == true
    val buffering = MutableStateFlow(false)

    val adPlaying = MutableStateFlow(false)
    /** The server-side inserted ad now playing, while its SSAI state reports it. */
    var ssaiAd: unnamed.AdItem? = null
    val adDurationPosition = MutableStateFlow(doubleArrayOf(0.0, 0.0))
    val lmtFlow = MutableStateFlow("")
    val adIdFlow = MutableStateFlow("")
    val adTrackingUrl = MutableStateFlow("")
    val loadingFlow = MutableStateFlow(false)
    val errorFlow = MutableStateFlow<Throwable?>(null)
    val urlFlow = MutableStateFlow("")
    private val otherDevicePlayingState = MutableStateFlow<ResultInfo?>(null)
    val otherDevicePlaying: StateFlow<ResultInfo?> = otherDevicePlayingState

    fun setSurfaceAttached(resume: Boolean) { resumeOnFocus = resume }

    fun setBuffering(waiting: Boolean) = buffering.update { waiting }

    fun onViewManagerEventCollected(event: VideoViewEvent) {
        log("onViewManagerEventCollected() called with: event = $event")
        when (event) {
            is SetSubtitleView -> (event.previous as? androidx.media3.ui.SubtitleView)?.setCues(null)
            is VideoViewChanged -> player?.let { p ->
                if (event.current != null) attachVideoView(p, event.previous, event.current) else detachVideoView(p, event.previous)
            }
        }
    }

    /** Moves the engine's video output from [previous] to [current] (surface views). */
    fun attachVideoView(engine: ExoPlayer, previous: Any?, current: Any) {
        detachVideoView(engine, previous)
        (current as? android.view.SurfaceView)?.let(engine::setVideoSurfaceView)
    }

    fun detachVideoView(engine: ExoPlayer, previous: Any?) {
        (previous as? android.view.SurfaceView)?.let(engine::clearVideoSurfaceView)
    }

    fun onVolumeChanged(enabled: Boolean) {
        isAudioEnabledFlag = enabled
        if (!enabled) player?.pause()
    }

    fun enableAudio() = onVolumeChanged(true)

    fun play() { player?.play() }

    private fun log(message: String) = TvingLog.d(logTag, message, 3)

    fun onIsADPlayingCollected(isAdPlaying: Boolean) = adPlaying.update { isAdPlaying }

    fun updateFromState(enabled: Boolean) = adPlaying.update { enabled }

    fun onAdDurationPositionCollected(durationPosition: DoubleArray) {
        log("onAdDurationPositionCollected() called with: duration = ${durationPosition[0]}, currentPosition = ${durationPosition[1]}")
        adDurationPosition.update { durationPosition }
    }

    fun onLmtCollected(lmt: String) {
        log("onLmtCollected() called with: lmt = $lmt")
        lmtFlow.update { lmt }
    }

    fun onAdIDCollected(adID: String) {
        log("onAdIDCollected() called with: adID = $adID")
        adIdFlow.update { adID }
    }

    /** A delayed request's URL (its message) reaches the player here. */
    fun onUrlChanged(url: String) {
        log("onUrlChanged() called with: url = $url")
        urlFlow.update { url }
    }

    fun onHeaderFlowCollected(headers: Map<*, *>) = adTrackingUrl.update { headers["ad-tracking-url"] as String? ?: "" }

    suspend fun onMediaInfoCollected(resource: Resource) {
        log("onMediaInfoCollected() called with: resource = $resource")
        when (resource) {
            ResourceLoading -> loadingFlow.update { true }
            is ResourceSuccess -> { loadingFlow.update { false }; _mediaInfo.update { resource.data as MediaInfo? } }
            is ResourceError -> { loadingFlow.update { false }; errorFlow.update { resource.throwable } }
        }
    }

    /** A media's own resource (its stream request's answer) reaches the player with the media it was asked for. */
    fun onResourceCollected(resource: Resource, mediaInfo: unnamed.MediaInfo) {
        log("onResourceCollected() called with: resource = $resource, mediaCode = ${mediaInfo.mediaCode}")
        when (resource) {
            ResourceLoading -> loadingFlow.update { true }
            is ResourceSuccess -> { loadingFlow.update { false }; _mediaInfo.update { mediaInfo } }
            is ResourceError -> { loadingFlow.update { false }; errorFlow.update { resource.throwable } }
        }
    }

    fun onPlaybackCheckCollected(resource: Resource) {
        log("onPlaybackCheckCollected() called with: resource = $resource")
        val result = ((resource as? ResourceSuccess)?.data as? MediaInfoResponse)?.result ?: return
        if (result.code == "091") {
            otherDevicePlayingState.update { result }
            player?.stop()
        }
    }

    fun onUpdateSubtitleCollected(resource: Resource) = log("onUpdateSubtitleCollected() called with: resource = $resource")

    fun onUpdateAudioCollected(resource: Resource) = log("onUpdateAudioCollected() called with: resource = $resource")

    fun onAdClickCollected(resource: Resource) = logSent("onAdClickCollected", "Ad click", resource)

    fun onWatchLogCollected(resource: Resource) = logSent("onWatchLogCollected", "Watch log", resource)

    fun onAdTrackingCollected(resource: Resource) = logSent("onAdTrackingCollected", "adTracking", resource)

    private fun logSent(name: String, what: String, resource: Resource) {
        log("$name() called with: resource = $resource")
        when (resource) {
            is ResourceSuccess -> log("$what sent")
            is ResourceError -> TvingLog.e(logTag, "$what error: ${resource.throwable}")
        }
    }

    /** The player's id in the logs (a shorts thread, a multi-view slot) and its log tag (an order number). */
    var logSuffix: String? = null
    var customTag: String? = null
    var currentPlayerType: PlayerType? = null

    fun setId(id: String?) { logSuffix = id }

    fun setId2(tag: String?) { customTag = tag }

    fun setPlayerType(type: PlayerType?) { currentPlayerType = type }

    /** How the current media was prepared; [PreparationPolicy.DEFAULT] until one is. */
    var playbackPolicy: PreparationPolicy = PreparationPolicy.DEFAULT
    var adPlaybackStarted = false
    var autoNextEnabled = true
    var isAudioEnabled: Boolean
        get() = isAudioEnabledFlag
        set(value) { isAudioEnabledFlag = value }
    val audioMuteFlow = MutableStateFlow(false)

    /** Set while a failed playback waits to be retried; loading is not cancelled under it. */
    var awaitingRecovery = false
    val adLoadingFlow = MutableStateFlow(false)
    var adCheckDone = false
        private set

    fun setAdCheckDone(done: Boolean) { adCheckDone = done }

    /** The playback state (media3's Player.STATE_*) that the controller reports. */
    val playbackStateFlow = MutableStateFlow(Player.STATE_IDLE)

    fun changeState(state: Int) {
        log("changeState() called with: state = $state")
        playbackStateFlow.update { state }
    }

    /** The media now prepared; its media info flow is updated with it. */
    var currentMediaInfo: MediaInfo? = null
        private set

    fun updateMediaInfo(mediaInfo: MediaInfo): MediaInfo {
        currentMediaInfo = mediaInfo
        _mediaInfo.update { mediaInfo }
        return mediaInfo
    }

    /** DRM: the id of the latest key request; key statuses of older requests are dropped. */
    var drmRequestId = 0
    var drmSession: DrmSession? = null
    val keyStatuses = LinkedHashMap<Any?, Any?>()

    fun onKeyStatusesChanged() = log("[DRM] onKeyStatusesChanged() called with: keyStatuses = $keyStatuses")

    var isLive = false
    var isSeekRestricted = false
    var isPauseRestricted = false

    fun updateLiveOptions(isLive: Boolean?, isSeekRestricted: Boolean?, isPauseRestricted: Boolean?) {
        log("updateLiveOptions() called with: isLive = $isLive, isSeekRestricted = $isSeekRestricted, isPauseRestricted = $isPauseRestricted")
        isLive?.let { this.isLive = it }
        isSeekRestricted?.let { this.isSeekRestricted = it }
        isPauseRestricted?.let { this.isPauseRestricted = it }
    }

    /**
     * Prepares the media's own URL in the engine (made by the factory if none is set); with no URL, or no engine, only its info is kept.
     * A DRM media names its Widevine licence server and the header its licence requests carry.
     */
    fun prepareWithMediaInfo(mediaInfo: MediaInfo, usePreload: Boolean) {
        log("prepareWithMediaInfo() called with: mediaInfo = $mediaInfo, usePreload = $usePreload")
        updateMediaInfo(mediaInfo)
        val url = mediaInfo.contentUrl
        if (url.isNullOrEmpty()) return
        val item = MediaItem.Builder().setMediaId(mediaInfo.mediaCode).setUri(url)
        mediaInfo.drmOptions?.let { drm ->
            item.setDrmConfiguration(MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(drm.licenseUrl)
                .setLicenseRequestHeaders(mapOf(drm.headerKey to drm.headerValue)).build())
        }
        (player ?: engineFactory?.invoke()?.also { player = it })?.let {
            it.setMediaItem(item.build())
            it.prepare()
            changeState(Player.STATE_BUFFERING)
        }
    }

    /** Makes the engine with the factory when none is set. */
    fun initializeEngine() {
        if (player == null) player = engineFactory?.invoke()
    }

    fun startPlayback() {
        log("startPlayback() called")
        player?.let {
            if (it.playbackState == Player.STATE_IDLE) it.prepare()
            it.play()
        }
    }

    fun resumePlayback() = startPlayback()

    override fun pause() {
        log("pause() called")
        if (!isPauseRestricted) player?.pause()
    }

    fun stopPlayback() {
        log("stopPlayback() called")
        player?.stop()
        changeState(Player.STATE_IDLE)
    }

    /** Stops a prepare under way: the engine drops the media it was loading. */
    fun cancelLoading() {
        log("cancelLoading() called")
        loadingFlow.update { false }
        player?.stop()
    }

    fun seekTo2(positionMs: Long) {
        log("seekTo() called with: position = $positionMs")
        if (!isSeekRestricted) player?.seekTo(positionMs)
    }

    /** A timeshift channel seeks by seconds into its window. */
    fun seekToChapter(seconds: Int) {
        log("seekToChapter() called with: seconds = $seconds")
        if (!isSeekRestricted) player?.seekTo(seconds * 1000L)
    }

    /** Resets the player: stops the engine and forgets the media; [withService] also releases the engine. */
    fun reset2(withService: Boolean, withUI: Boolean) {
        log("reset() called with: withService = $withService, withUI = $withUI")
        player?.stop()
        player?.clearMediaItems()
        if (withService) {
            player?.release()
            player = null
        }
        currentMediaInfo = null
        _mediaInfo.update { null }
        playbackPolicy = PreparationPolicy.DEFAULT
        adCheckDone = false
        changeState(Player.STATE_IDLE)
    }

    /** Clears the player after a failure: the engine stays, the media and its state are dropped (reset2 without the service). */
    fun resetPlayer() = reset2(withService = false, withUI = true)

    /** Re-prepares the media now held, as after a stop. */
    fun refresh() {
        log("refresh() called")
        currentMediaInfo?.let { prepareWithMediaInfo(it, false) }
    }

    /** Called on a remote (media session) action that the player does not handle itself. */
    private var extraRemoteActionHandler: (() -> Unit)? = null

    fun setExtraRemoteActionHandler(handler: (() -> Unit)?) { extraRemoteActionHandler = handler }

    /** Told when a preloaded media is ready: its media code, and whether it was ready. */
    private var preloadStateListener: ((Pair<String, Boolean>) -> Unit)? = null

    fun setPreloadStateListener(listener: ((Pair<String, Boolean>) -> Unit)?) { preloadStateListener = listener }

    /** The media preload cache that preloaded sources are taken from (the app's PreloadManager; held untyped while that class is outside the build). */
    var preloadManager: Any? = null

    fun selectAudioLanguage(language: String) {
        log("selectAudioLanguage() called with: language = $language")
        player?.let { it.trackSelectionParameters = it.trackSelectionParameters.buildUpon().setPreferredAudioLanguage(language).build() }
    }

    /** An empty language turns the subtitles off. */
    fun selectSubtitleLanguage2(language: String) {
        log("selectSubtitleLanguage() called with: language = $language")
        player?.let {
            it.trackSelectionParameters = it.trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, language.isEmpty())
                .setPreferredTextLanguage(language.ifEmpty { null })
                .build()
        }
    }

    /** Selects the track at the given place in the player's current track groups. */
    fun selectAudioTrack2(track: AudioTrackInfo) {
        log("selectAudioTrack() called with: track = $track")
        val engine = player ?: return
        val group = engine.currentTracks.groups.getOrNull(track.groupIndex) ?: return
        engine.trackSelectionParameters = engine.trackSelectionParameters.buildUpon()
            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, track.trackIndex))
            .build()
    }

    /** The position to start the next media at (null: its start), whether it plays at once, and its speed. */
    var resumePosition: Long? = null
    var autoPlay = true
    fun isAutoPlayEnabled() = autoPlay
    var playbackSpeed = 1f

    fun applyPlaybackSettings(position: Long?, autoPlay: Boolean, speed: Float) {
        log("applyPlaybackSettings() called with: position = $position, autoPlay = $autoPlay, speed = $speed")
        player?.let {
            position?.let(it::seekTo)
            it.playWhenReady = autoPlay
            it.setPlaybackSpeed(speed)
        }
    }

    /** Whether the engine already holds this media, so that it only needs to resume. */
    fun isAlreadyPrepared(mediaInfo: MediaInfo): Boolean {
        val engine = player ?: return false
        return engine.playbackState != Player.STATE_IDLE && engine.currentMediaItem?.mediaId == mediaInfo.mediaCode
    }

    /** A media asked for by its code; the media info loader answers through [onMediaInfoCollected]. */
    val requestedMediaCode = MutableStateFlow<String?>(null)

    /** The stream-info request of a media code (the media info repository's, set by the player module); its answer is the media to prepare. */
    fun interface MediaInfoRequest {
        suspend fun fetch(mediaCode: String, isAutoPlay: Boolean): MediaInfo
    }

    lateinit var mediaInfoRequest: MediaInfoRequest

    /**
     * Loads the media of [mediaCode] ([mediaInfoRequest]) and hands the answer to [onMediaInfoCollected]; a media that came is
     * prepared (unless [policy] asks for its info only) and plays as the playback settings say, a refused one is the player's error.
     */
    fun prepareWithMediaCode(mediaCode: String, policy: PreparationPolicy, initialPosition: Long? = null) {
        log("prepareWithMediaCode() called with: mediaCode = $mediaCode, policy = $policy, initialPosition = $initialPosition")
        playbackPolicy = policy
        resumePosition = initialPosition
        requestedMediaCode.update { mediaCode }
        observeJob(playerScope.launch {
            onMediaInfoCollected(ResourceLoading)
            val resource = try {
                ResourceSuccess(mediaInfoRequest.fetch(mediaCode, autoPlay))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ResourceError(e)
            }
            onMediaInfoCollected(resource)
            val mediaInfo = (resource as? ResourceSuccess)?.data as? MediaInfo
            if (mediaInfo == null) {
                ((resource as? ResourceError)?.throwable as? PlayerError)?.let(::emitError)
            } else if (policy !is MediaInfoOnly) {
                prepareWithMediaInfo(mediaInfo, false)
                applyPlaybackSettings(resumePosition, autoPlay, playbackSpeed)
            }
            // The episodes before and after the media that came (previousEpisode, nextEpisode).
            if (mediaInfo != null) observeJob(playerScope.launch { LinkedEpisodesLoader(null, this@TvingExoPlayer, mediaCode).load() }, "linkedEpisodes")
        }, "mediaInfo")
    }

    /** The media asked for now (its code); null when none is. */
    fun requestFlow(): StateFlow<String?> = requestedMediaCode

    /** No media is asked for any more: the engine stops. */
    fun onStopping() = stopPlayback()

    /** The media session's metadata of the asked-for media: its code, and the title and duration of the media prepared for it. */
    suspend fun suspendOnRequest(mediaCode: String): MediaMetadataCompat {
        val builder = MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaCode)
        val info = currentMediaInfo
        if (info != null && info.mediaCode == mediaCode) {
            (info.displayTitle ?: info.contentTitle)?.let { builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, it) }
        }
        player?.duration?.takeIf { it != C.TIME_UNSET }?.let { builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, it) }
        return builder.build()
    }

    /** What gives the media session its metadata (title, artwork) of the media playing; the screen that shows the player sets it. */
    var mediaMetadataProvider: Any? = null

    /** The metadata provider's data changed: the media session is brought up to date. */
    fun notifyMetadataChanged() = updateMediaSessionState()

    /** After the session's metadata changed, the session state is brought up to date. */
    fun onSurfaceReset() = updateMediaSessionState()

    /** Watch logs: the downloads (offline logs wait there), and the logs that go out now, with the media's log info. */
    var downloadManager: PlayerDownloads = PlayerDownloads.None
    val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val playbackLogBuilder = PlayerWatchLog
    val watchLogs = MutableSharedFlow<Pair<PlayerWatchLog, Map<String, Any>?>>(extraBufferCapacity = 64)
    val position: Long get() = player?.currentPosition ?: 0L
    var screenState: ScreenState? = null
        set(value) {
            val changed = field != value
            field = value
            if (changed) screenChangeListener?.onRefresh()
        }

    fun getContentSource(mediaCode: String) = downloadManager.getContentSource(mediaCode)

    fun sendWatchLog(emptyWatchLogData: PlayerWatchLog, watchLogInfo: Map<String, Any>?) {
        log("sendWatchLog() called with: logType = ${emptyWatchLogData.logType.value}")
        watchLogs.tryEmit(emptyWatchLogData to watchLogInfo)
    }

    fun buildPlaybackInfo(logType: AnalyticsContext, seekPosition: Long?, adEndType: AnalyticsContext?): PlayerWatchLog? {
        val mediaInfo = currentMediaInfo ?: return null
        val data = WatchLogData(seekableState.value, videoQuality.value, seekPosition ?: position, screenState,
            currentPlayerType, isAudioEnabled, customTag?.toIntOrNull(), logSuffix, adEndType)
        return PlayerWatchLog(logType, mediaInfo, data)
    }

    /** The last position played of each media, in ms. */
    val playbackPositions = HashMap<String, Long>()

    fun updateCurrentPlaybackPosition(mediaCode: String) {
        player?.let { playbackPositions[mediaCode] = it.currentPosition }
    }

    /** media3's session reads the engine's state itself; only the call is logged. */
    fun updateMediaSessionState() = log("updateMediaSessionState() called")

    /** The cast receiver reported progress (GoogleCastManager's progress listener): the media session is brought up to date. */
    fun updateCastState() = updateMediaSessionState()

    /** Set while the media plays as audio only (background or audio mode). */
    var audioModeOn = false

    fun isAnyAudioModeOn() = audioModeOn

    /** Has the engine take the audio focus (media3 handles the focus changes from then on). */
    fun requestAudioFocus(force: Boolean) {
        log("requestAudioFocus() called with: force = $force")
        player?.let { it.setAudioAttributes(it.audioAttributes, true) }
    }

    val adMuted = MutableStateFlow(false)

    /** Ad logs: the ad tracking URL, the end time of the latest timed ad (ms), and the ads of the current break. */
    val lastAdEventTime = MutableStateFlow(-1L)
    val adLogItems = MutableStateFlow<List<*>>(emptyList<Any>())

    fun sendAdLogs(adTrackingUrl: String? = null, lastEventTime: Long? = null, adItems: List<*>? = null) {
        adTrackingUrl?.let { url -> this.adTrackingUrl.update { url } }
        lastEventTime?.let { time -> lastAdEventTime.update { time } }
        adItems?.let { items -> adLogItems.update { items } }
    }

    /** Playback errors reach the controller's error state. */
    fun emitError(error: PlayerError) {
        log("emitError() called with: error = $error")
        _error.update { error }
    }

    /** The engine is driven from the main thread. */
    val dispatcherContext: CoroutineContext = Dispatchers.Main
    /** The scope of the player's own work on the main thread (ad-break resumes, seeks). */
    val playerScope = CoroutineScope(SupervisorJob() + dispatcherContext)
    /** The audio processor that the engine's renderers were built with (Components.audioProcessor); null without one. */
    @JvmField var audioProcessor: androidx.media3.common.audio.AudioProcessor? = null
    private val namedJobs = HashMap<String, Job>()
    /** Keeps [job] under [name]; the job held before under that name is cancelled. */
    fun observeJob(job: Job, name: String) { namedJobs.put(name, job)?.cancel() }

    fun setLoading(loading: Boolean) = loadingFlow.update { loading }

    /** The episodes before and after the one playing, from the linked-episodes request. */
    val previousEpisode = MutableStateFlow<Any?>(null)
    val nextEpisode = MutableStateFlow<Any?>(null)

    fun onLinkedEpisodesCollected(resource: Resource) {
        log("onLinkedEpisodesCollected() called with: resource = $resource")
        val episodes = (resource as? ResourceSuccess)?.data as? LinkedEpisodes
        previousEpisode.update { episodes?.previous }
        nextEpisode.update { episodes?.next }
    }

    /**
     * Where the linked-episodes loader takes the episodes from: for a downloaded media, the user's
     * downloads of its program ([downloadedEpisodes], for the signed-in user [audioSelection]); otherwise,
     * while the [session] is signed in, the linked-episodes request [metaRefresh] (its answers reach
     * [onLinkedEpisodesCollected]), asked with [bandwidth]'s choice of neighbouring seasons.
     */
    lateinit var downloadedEpisodes: DownloadedEpisodes
    lateinit var audioSelection: UserSelection
    lateinit var session: LoginSession
    lateinit var metaRefresh: LinkedEpisodesRequest
    lateinit var bandwidth: SeasonPolicy

    /** The downloaded episode numbered one lower ([updateProgress]) and one higher ([updateAudioTrack]) than a media in its program, among a user's downloads. */
    interface DownloadedEpisodes {
        fun updateProgress(userNo: Long, mediaCode: String): DownloadedEpisode?
        fun updateAudioTrack(userNo: Long, mediaCode: String): DownloadedEpisode?
    }

    /** A downloaded episode: its media code ([id]) and its number ([name]). */
    class DownloadedEpisode(val id: String, val name: Int)

    /** The user whose downloads are read: [current]'s id is the user number. */
    interface UserSelection {
        val current: User
    }

    class User(val id: Long)

    fun interface LoginSession {
        fun hasCredentials(): Boolean
    }

    /** The linked-episodes request of a media, and whether it takes in the neighbouring seasons' episodes. */
    fun interface LinkedEpisodesRequest {
        fun fetch(mediaCode: String, includeOtherSeasons: Boolean): kotlinx.coroutines.flow.Flow<Resource>
    }

    fun interface SeasonPolicy {
        fun estimate(): Boolean
    }

    /** The client-side ad's state, and whether an ad is loading. */
    val adStateFlow = MutableStateFlow<ADState>(AdIdle)
    val adLoading = MutableStateFlow(false)

    /** The player's video and subtitle views, and its view events (the tracked ads). */
    val playerViewManager = PlayerViewManager()

    fun emitViewManagerEvent(event: Any) = playerViewManager.dispatch(event)

    /** Reports in the watch log that an ad began or that the content plays again after one, and why the ad ended. */
    fun reportPlayerState(state: ReportedPlayState, endReason: AnalyticsContext? = null) {
        log("reportPlayerState() called with: state = $state, endReason = $endReason")
        buildPlaybackInfo(state.logType, null, endReason)?.let { sendWatchLog(it, null) }
    }

    fun updateAdStartState(started: Boolean) { adPlaybackStarted = started }

    /** Releases the engine; [clearMedia] also forgets the media it held. */
    fun releasePlayer(clearMedia: Boolean) {
        log("releasePlayer() called with: clearMedia = $clearMedia")
        namedJobs.remove("mediaInfo")?.cancel()
        player?.release()
        player = null
        if (clearMedia) { currentMediaInfo = null; _mediaInfo.update { null } }
    }

    fun loadMedia(mediaInfo: MediaInfo) = prepareWithMediaInfo(mediaInfo, false)

    /** After a filler ad, the clip plays on. */
    fun unpauseClipPlayback() = startPlayback()

    /** After an ad break, the program plays on from [positionMs]. */
    fun seekProgramPlayback(positionMs: Long) { seekTo2(positionMs); startPlayback() }

    /** All server-side inserted ads have ended: the ad logs' list of ads is cleared. */
    fun sendNonSsaiCuePoints() = sendAdLogs(adItems = emptyList<Any>())

    fun onADStateCollected(adState: ADState) {
        log("onADStateCollected() called with: adState = $adState")
        adStateFlow.update { adState }
        when (adState) {
            AdLoading -> adLoading.update { true }
            AdStarted -> adLoading.update { false }
            else -> Unit
        }
    }

    fun onLastTimeLogCollected(resource: Resource) = logSent("onLastTimeLogCollected", "LastTime log", resource)

    /** The engine's volume: [volume] while limited (audio focus ducking), else full. */
    var isVolumeLimited = false

    fun fullVolume() = if (isAudioEnabled) 1f else 0f

    fun limitedVolume() = if (isAudioEnabled) volume else 0f

    companion object {
        /** A plain Gson (no adapters) for the player's log output. */
        @JvmField
        val plainGson = com.google.gson.Gson()

        fun logTag(player: TvingExoPlayer) = player.logTag
    }
}
