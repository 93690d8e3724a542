/*
 * Keeps one player's observable state as private mutable flows, each paired with a read-only
 * StateFlow or SharedFlow for screens to collect, and turns screen requests into engine calls.
 * Most operations, including the companion's extension functions, cast this to the concrete engine
 * player class and hand the work to it. A hard cast throws ClassCastException on any other
 * subclass, while the soft casts in setPlayerListener and stopAutoPlay just skip the engine. Watch
 * logs pick one of three paths: seekable media, shorts items, or other streams. Position updates
 * can be held by pauseUpdatePositions until resumeUpdatePositions runs.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.media3.common.Tracks
import androidx.media3.common.text.CueGroup
import androidx.lifecycle.lifecycleScope
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.data.player.TvingExoPlayer
import com.ralromex.player.core.domain.player.PlayerError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Log tag for this class. Several companion functions log with the subclass's logTag instead.
 */
private const val TAG = "BasePlayerController"

/**
 * appContext only has to be a LifecycleOwner. Its lifecycleScope becomes coroutineScope, so
 * coroutines launched there end with that owner.
 */
abstract class BasePlayerController(
  val appContext: LifecycleOwner,
  options: ControllerConfig,
) {

  var eventSink: Job? = null
  /**
   * Holds the continuation from the latest pauseUpdatePositions call. A new call overwrites it.
   * Resuming does not clear it, so resumeUpdatePositions checks isActive before using it.
   */
  var pauseContinuation: CancellableContinuation<Unit>? = null

  /** 미디어 정보 */
  protected val _mediaInfo = MutableStateFlow<MediaInfo2?>(null)
  /**
   * Each private mutable flow is published through a val typed as StateFlow or SharedFlow.
   * Collectors outside the class can read it but cannot cast it back to change it.
   */
  val mediaInfoState: StateFlow<MediaInfo2?> = _mediaInfo

  /** Player State */
  private val _playerState = MutableStateFlow<PlayerState>(PlayerState.IDLE)
  val playerStateRef: StateFlow<PlayerState> = _playerState

  /** 이벤트 */
  protected val _eventFlow = MutableSharedFlow<PlayerEvent>()
  /**
   * With the default MutableSharedFlow settings (no replay, no extra buffer), an event emitted
   * while nobody collects is dropped. An emit while collectors are busy suspends until each takes
   * it.
   */
  internal val eventFlowRef: SharedFlow<PlayerEvent> = _eventFlow

  /** 명령 */
  protected val _commandFlow = MutableSharedFlow<PlayerAction>()
  internal val commandFlowRef: SharedFlow<PlayerAction> = _commandFlow

  /** 재생 중 */
  protected val _isPlaying = MutableStateFlow(false)
  val isPlaying: StateFlow<Boolean> = _isPlaying

  /** 미디어 준비중 */
  private val _isLoading = MutableStateFlow(false)
  val loadingState: StateFlow<Boolean> = _isLoading

  /** 버퍼링 */
  private val _isBuffering = MutableStateFlow(false)
  val bufferingState: StateFlow<Boolean> = _isBuffering

  /** 요청 후 이동 중 */
  private val _isSeekPending = MutableStateFlow(false)
  val seekingState: StateFlow<Boolean> = _isSeekPending

  /** 재생 진행 시간 */
  private val _positionFlow = MutableStateFlow<PlaybackProgress>(PlaybackProgress.Initial)
  val progressState: StateFlow<PlaybackProgress> = _positionFlow

  /** 플레이어 준비완료 */
  private val _isPlayerReady = MutableStateFlow(false)
  val readyState: StateFlow<Boolean> = _isPlayerReady

  /** 미디어 재생완료 */
  private val _isEnded = MutableStateFlow(false)
  val endedState: StateFlow<Boolean> = _isEnded

  /** 플레이어 시크기능 사용여부 */
  private val _seekable = MutableStateFlow(false)
  val seekableState: StateFlow<Boolean> = _seekable

  /** 미디어 재생시간 */
  private val _duration = MutableStateFlow(-1L)
  /**
   * -1 means the duration is not known yet. forward2 caps its target only when this is above 0.
   */
  val durationState: StateFlow<Long> = _duration

  /** 재생 진행시간 */
  private val _position = MutableStateFlow(-1L)
  /**
   * Starts at -1 until updatePlaybackProgress runs. Before that, forward2 with count 1 targets -1
   * + 10000 = 9999, and rewind2 floors its target at 0.
   */
  val positionState: StateFlow<Long> = _position

  /** 볼륨설정 */
  private val _volume = MutableStateFlow(doubleArrayOf(0.0, 0.0))

  /** 미디어 버퍼링 시간 */
  private val _buffered = MutableStateFlow(-1L)
  val bufferedState: StateFlow<Long> = _buffered

  /** 라이브 스트리밍 지연시간 */
  private val _liveOffset = MutableStateFlow(-1L)
  val liveOffsetState: StateFlow<Long> = _liveOffset

  private val _speed = MutableStateFlow(-1L)
  val speedState: StateFlow<Long> = _speed

  /** 미디어 오류 */
  protected val _error = MutableStateFlow<PlayerError?>(null)
  val errorState: StateFlow<PlayerError?> = _error

  /** 설정된 화질정보 */
  private val _selectedQuality = MutableStateFlow<VideoQuality?>(null)
  val selectedQualityState: StateFlow<VideoQuality?> = _selectedQuality

  /** Marks [quality] as chosen; the watch logs report it as the video quality. */
  fun updateSelectVideoQuality(quality: VideoQuality) {
    // Both flows are set so that selectedQualityState and videoQuality agree after a choice.
    _selectedQuality.update { quality }
    _videoQuality.update { quality }
  }

  /** 트랙정보 */
  private val _tracks = MutableStateFlow<List<Tracks.Group>>(listOf())

  /** 화질정보 */
  private val _qualities = MutableStateFlow<List<VideoQuality>>(listOf())
  val trackState: StateFlow<List<Tracks.Group>> = _tracks
  val qualityState: StateFlow<List<VideoQuality>> = _qualities

  /** 설정된 자막정보 */
  private val _selectedSubtitle = MutableStateFlow<SubtitleInfo?>(null)

  /** 자막정보 */
  private val _subtitles = MutableStateFlow<List<SubtitleInfo>?>(null)
  val subtitleState: StateFlow<List<SubtitleInfo>?> = _subtitles

  /** 오디오 트랙 */
  private val _audioTracks = MutableStateFlow<List<AudioTrackInfo>>(listOf())
  val audioTrackState: StateFlow<List<AudioTrackInfo>> = _audioTracks

  private val _resizeMode = MutableStateFlow<ResizeMode>(ResizeModeOriginal)
  val resizeModeState: StateFlow<ResizeMode> = _resizeMode

  /**
   * Until updateSelectVideoQuality runs, this reports QualityOption1 while selectedQualityState
   * stays null. Shorts watch logs read this value.
   */
  private val _videoQuality = MutableStateFlow<VideoQuality>(QualityOption1)
  val videoQuality: StateFlow<VideoQuality> = _videoQuality

  private val _volumeLevel = MutableStateFlow(1.0f)
  val volumeLevelState: StateFlow<Float> = _volumeLevel

  private val _isMuted = MutableStateFlow(false)
  val muteState: StateFlow<Boolean> = _isMuted

  private val _isFullscreen = MutableStateFlow(false)
  val fullscreenState: StateFlow<Boolean> = _isFullscreen

  private val _showControls = MutableStateFlow(false)
  val controlsVisibleState: StateFlow<Boolean> = _showControls

  private val _repeatMode = MutableStateFlow(false)
  val repeatModeState: StateFlow<Boolean> = _repeatMode

  private val _retryCount = MutableStateFlow<Long>(-1L)

  private val _isCasting = MutableStateFlow(false)
  val castingState: StateFlow<Boolean> = _isCasting

  private val _isAdPlaying = MutableStateFlow(false)
  val adPlayingState: StateFlow<Boolean> = _isAdPlaying

  /** The engine's state as it plays (its readiness, seekability, position, duration and buffered position), for the controls and their progress. */
  fun updatePlaybackProgress(ready: Boolean, seekable: Boolean, position: Long, duration: Long, buffered: Long) {
    // The five flows are set one at a time, so a collector watching several of them can briefly
    // see new and old values together. _positionFlow carries position and duration in one value,
    // so the two always match.
    _isPlayerReady.update { ready }
    _seekable.update { seekable }
    _position.update { position }
    _duration.update { duration }
    _buffered.update { buffered }
    _positionFlow.update { PlaybackProgress(position, duration) }
  }

  /** Sets the ad flag (an SCTE-35 cue or its end). */
  fun updateAdState(isAdPlaying: Boolean) = _isAdPlaying.update { isAdPlaying }

  private val _busy = MutableStateFlow(false)
  val busyState: StateFlow<Boolean> = _busy

  fun setBusy(busy: Boolean) = _busy.update { busy }

  private val _isLive = MutableStateFlow(false)
  val liveState: StateFlow<Boolean> = _isLive

  private val _isSeeking = MutableStateFlow(false)
  val seekPendingState: StateFlow<Boolean> = _isSeeking

  private val _title = MutableStateFlow("")
  val titleState: StateFlow<String> = _title

  private val _subtitleText = MutableStateFlow<CueGroup?>(null)
  val subtitleTextState: StateFlow<CueGroup?> = _subtitleText

  private val _message = MutableStateFlow("")

  private val _messageFlow = MutableStateFlow("")

  /**
   * Coroutines started here are cancelled when appContext's lifecycle is destroyed.
   */
  internal val coroutineScope = appContext.lifecycleScope

  /**
   * Starts true. stopAutoPlay clears it, and setPlaybackOptions' playWhenStarted overwrites it.
   */
  internal var playWhenReady = true

  /** The shorts view type the player's video view transitions for (set by the shorts screen). */
  var transitionShortView: ContentCategory? = null
    private set

  fun useTransitionShortView(type: ContentCategory) {
    transitionShortView = type
  }

  /** The screen's listener on the media3 engine; it follows the engine the player takes. */
  var playerListener: Player.Listener? = null
    private set

  fun setPlayerListener(listener: Player.Listener?) {
    // The soft cast gives null for other subclasses or when no engine exists. The listener is then
    // only stored, not attached.
    val engine = (this as? TvingExoPlayer)?.player
    // The old listener is detached before the new one is stored, so the engine never holds two.
    // Passing the same listener again removes it and adds it back, leaving it attached once.
    // Passing null only detaches.
    playerListener?.let { engine?.removeListener(it) }
    playerListener = listener
    listener?.let { engine?.addListener(it) }
  }

  /** Told when the screen state the player reports its logs with changes. */
  var screenChangeListener: SwipeRefreshLayout.OnRefreshListener? = null
    private set

  fun setScreenChangeListener(listener: SwipeRefreshLayout.OnRefreshListener?) {
    screenChangeListener = listener
  }

  /** Stops the next prepare from starting by itself, and holds the engine's current item. */
  fun stopAutoPlay() {
    // Sets both the flag and the live engine. The item already prepared stays paused as well as
    // the next prepare.
    playWhenReady = false
    (this as? TvingExoPlayer)?.player?.playWhenReady = false
  }

  /** Sends the screen's action to the player: an analytics action goes out as a watch log. */
  fun sendAction(action: Any) {
    TvingLog.d(TAG, "sendAction() called with: action = $action")
    // Any other kind of action is only logged.
    if (action is AnalyticsContext) sendWatchLog(action)
  }

  /** The pages around the current one, by page index, that the player prepares ahead. */
  private val _preloadItems = MutableStateFlow<Map<Int, MediaInfo2>>(emptyMap())
  val preloadItemsState: StateFlow<Map<Int, MediaInfo2>> = _preloadItems
  /**
   * -1 until preloadItems is first called.
   */
  var preloadIndex = -1
    private set

  fun preloadItems(currentIndex: Int, items: Map<Int, MediaInfo2>) {
    // The index and the map are replaced together. Earlier entries missing from the new map are
    // dropped, not merged.
    preloadIndex = currentIndex
    _preloadItems.update { items }
  }

  fun forward2(count: Int = 1) {
    // Casting this as a statement smart-casts the rest of the function to the subclass, so its
    // members can be used directly. It throws ClassCastException for any other subclass.
    this as TvingExoPlayer
    TvingLog.d(TAG, "forward() called with: multiple = $count")
    val mediaInfo = mediaInfoState.value
    // The comparison with true sends a null media, type or timeshift flag to the millisecond
    // branch.
    if (mediaInfo?.type?.isTimeshiftContent == true) {
      // Timeshift targets are whole seconds. The target is currentSeconds minus 10 per count,
      // floored at 0: from 25 with count 3 it is -5, so 0. Missing options count as 0.
      var current = (mediaInfo.timeShiftOptions?.currentSeconds ?: 0).toInt()
      current -= 10 * count
      current = current.coerceAtLeast(0)
      seekToChapter(current)
    } else {
      var position = positionState.value
      // Regular content uses milliseconds: each count adds 10000 ms. From 5000 ms with count = 3
      // the target is 35000, capped at durationState. While durationState is not yet known the
      // target is left uncapped.
      position += (10000 * count)
      if (durationState.value > 0) position = position.coerceAtMost(durationState.value)
      seekTo2(position)
    }
  }

  fun seekTo(position: Long) {
    (this as TvingExoPlayer).seekTo2(position)
  }

  /** Pauses playback (the player may refuse while a pause is restricted). */
  abstract fun pause()

  /** Plays the engine's playlist item at [index] from its default position. */
  fun selectIndex(index: Int) {
    (this as TvingExoPlayer).player?.seekToDefaultPosition(index)
  }

  /** Makes the engine now, if none is set, so that its views can be bound before a media is prepared. */
  fun initialize() {
    (this as TvingExoPlayer).initializeEngine()
  }

  /** Plays at [speed] (1 is normal), now and for the next media. */
  @JvmName("changePlaybackSpeed")
  fun setPlaybackSpeed(speed: Float) {
    this as TvingExoPlayer
    playbackSpeed = speed
    // playbackSpeed keeps the value for later media even when no engine exists yet, in which case
    // only the stored value changes.
    player?.setPlaybackSpeed(speed)
  }

  fun rewind2(count: Int = 1) {
    this as TvingExoPlayer
    TvingLog.d(TAG, "rewind() called with: multiple = $count")
    val mediaInfo = mediaInfoState.value
    if (mediaInfo?.type?.isTimeshiftContent == true) {
      // Missing timeshift options count as 0. A missing lengthMinutes makes the cap 0, so any
      // target becomes 0.
      var current = (mediaInfo.timeShiftOptions?.currentSeconds ?: 0).toInt()
      current += 10 * count
      // The upper bound multiplies lengthMinutes by 60, as current counts in seconds
      // (current += 10 * count). With lengthMinutes = 2 the cap is 120.
      current = current.coerceAtMost((mediaInfo.timeShiftOptions?.lengthMinutes ?: 0) * 60)
      seekToChapter(current)
    } else {
      var position = positionState.value
      // Steps back 10000 ms per count, floored at 0: from 25000 with count 3 the target is -5000,
      // so 0.
      position -= (10 * 1000) * count
      position = position.coerceAtLeast(0)
      seekTo2(position)
    }
  }

  companion object {

    /** Releases [controller]'s engine, keeping its media (the compiled default-arguments form: [defaults] marks the defaulted clearMedia). */
    @JvmStatic
    fun release(controller: BasePlayerController, defaults: Int) {
      (controller as TvingExoPlayer).releasePlayer(clearMedia = false)
    }

    /**
     * 미디어 데이터 준비
     */
    fun BasePlayerController.prepare(mediaInfo: MediaInfo2, usePreload: Boolean = false) {
      (this as TvingExoPlayer).prepareWithMediaInfo(mediaInfo, usePreload)
    }

    fun BasePlayerController.prepare(
      mediaCode: String,
      policy: PreparationPolicy,
      initialPosition: Long? = null,
    ) {
      (this as TvingExoPlayer).prepareWithMediaCode(mediaCode, policy, initialPosition)
    }

    suspend fun BasePlayerController.pauseUpdatePositions() {
      TvingLog.d((this as TvingExoPlayer).logTag, "pauseUpdatePositionsJob() called")
      // Suspends the caller until resumeUpdatePositions resumes this continuation. If the caller's
      // job is cancelled first, it ends with CancellationException instead.
      suspendCancellableCoroutine<Unit> { continuation ->
        pauseContinuation = continuation
      }
    }

    fun BasePlayerController.resumeUpdatePositions() {
      TvingLog.d((this as TvingExoPlayer).logTag, "resumeUpdatePositionsJob() called")
      // Does nothing when no pause is pending. The isActive check skips a continuation that was
      // already resumed or cancelled, because resuming it again would throw IllegalStateException.
      pauseContinuation?.let {
        if (it.isActive) it.resume(Unit)
      }
    }

    // 로그 전송
    fun BasePlayerController.sendWatchLog(
      logType: AnalyticsContext,
      seekPosition: Long? = null,
      adEndType: AnalyticsContext? = null,
    ) {
      with(this as TvingExoPlayer) {
        val isSeekable = seekableState
        // Without media no log of any kind is sent, and the ad flag below is left unchanged.
        val mediaInfo = mediaInfoState.value ?: return
        // The ad flag changes before the branch checks, so it is updated even when a later check
        // returns without logging.
        if (logType == AnalyticsContext.AD_END) adPlaybackStarted = false
        else if (logType == AnalyticsContext.AD_START) adPlaybackStarted = true

        // The branch order matters: seekable media is handled first, then shorts tab items, then
        // everything else. A seekable shorts item takes this first branch.
        if (isSeekable.value) {
          val mediaCode = mediaInfoState.value?.mediaCode ?: return
          // No log is sent under the DEFAULT policy or when no content source is known for the
          // media code.
          if (playbackPolicy == PreparationPolicy.DEFAULT || getContentSource(mediaCode) == null) {
            return
          }

          val emptyWatchLogData = buildPlaybackInfo(
            logType = logType,
            seekPosition = seekPosition,
            adEndType = adEndType,
          ) ?: return

          TvingLog.d(
            TAG,
            "sendWatchLogDownload() called with: logType = $logType, seekPosition = $seekPosition, adEndType = $adEndType",
          )

          // When the download manager is enabled, the log goes through the subclass's sendWatchLog
          // overload. Otherwise sendVodStartLog runs on backgroundScope, so this function returns
          // before it finishes.
          if (downloadManager.isEnabled()) {
            sendWatchLog(
              emptyWatchLogData = emptyWatchLogData,
              watchLogInfo = mediaInfo.logInfo,
            )
          } else {
            backgroundScope.launch {
              downloadManager.sendVodStartLog(emptyWatchLogData)
            }
          }
          // 남은 재생시간(초)
          val playingPosition =
            ((player?.duration ?: 0) - (player?.currentPosition ?: 0)) / 1000
          // For non-live media the saved position is in seconds. If under 60 s remain, 0 is saved.
          // With a 600000 ms duration at 570000 ms, 30 s remain, so 0 is saved. At 300000 ms, 300
          // s remain, so 300 is saved. With no engine the remaining time is 0, so 0 is saved too.
          if (!liveState.value) {
            downloadManager.updatePlayingPosition(
              mediaCode = mediaCode,
              playingPosition = if (playingPosition in 0L until 60L) {
                0L
              } else {
                player?.currentPosition?.let { it / 1000 } ?: 0
              },
            )
            updateCurrentPlaybackPosition(mediaCode)
          }
        } else if (mediaInfo.type == MediaType.ShortsTab) {
          val mediaCode = mediaInfo.mediaCode ?: return
          // Only these shorts actions produce a log. Any other type falls through without sending
          // anything.
          if (logType == AnalyticsContext.ShortsActionVt ||
            logType == AnalyticsContext.ShortsActionStop ||
            logType == AnalyticsContext.ShortsActionPlay ||
            logType == AnalyticsContext.ShortsActionStart ||
            logType == AnalyticsContext.ShortsActionSwitch ||
            logType == AnalyticsContext.ShortsActionSeek ||
            logType == AnalyticsContext.ShortsActionNext ||
            logType == AnalyticsContext.ShortsMuteKey ||
            logType == AnalyticsContext.ShortsActionPrev ||
            logType == AnalyticsContext.ShortsActionRestrict
          ) {
            // Codes that do not begin with "VT" send nothing.
            if (!mediaCode.startsWith("VT")) return

            // orderNo becomes -1 when customTag is null or not an integer.
            val emptyWatchLogData = playbackLogBuilder.buildEvent(
              mediaInfo,
              logType,
              WatchLogData(
                isDownloaded = isSeekable.value,
                videoQuality = videoQuality.value,
                seekPosition = position,
                screenState = screenState,
                playerType = currentPlayerType,
                isAudioEnabled = isAudioEnabled,
                orderNo = customTag?.toIntOrNull() ?: -1,
                shortsThreadId = logSuffix,
                adEndType = adEndType,
              ),
            )
            TvingLog.d(TAG, "sendWatchLogShorts() called with: logType = $logType")
            sendWatchLog(
              emptyWatchLogData = emptyWatchLogData,
              watchLogInfo = mediaInfo.logInfo,
            )
          }
        } else {
          // 재생 Policy 확인
          if (mediaInfoState.value == null || playbackPolicy == PreparationPolicy.DEFAULT) return

          val emptyWatchLogData = buildPlaybackInfo(logType, seekPosition, adEndType) ?: return
          TvingLog.d(
            TAG,
            "sendWatchLogStreaming() called with: logType = $logType, seekPosition = $seekPosition, adEndType = $adEndType",
          )
          sendWatchLog(
            emptyWatchLogData = emptyWatchLogData,
            watchLogInfo = mediaInfo.logInfo,
          )
        }
      }
    }

    /** 라이브 스트리밍 기능 제한 */
    fun BasePlayerController.updateOptions(
      isLive: Boolean? = null,
      isSeekRestricted: Boolean? = null,
      isPauseRestricted: Boolean? = null,
    ) {
      (this as TvingExoPlayer).updateLiveOptions(isLive, isSeekRestricted, isPauseRestricted)
    }

    /**
     * Each option is applied only when it is non-null, so callers pass just the settings they want
     * to change.
     */
    fun BasePlayerController.setPlaybackOptions(
      playWhenStarted: Boolean? = null,
      playbackSpeed: Float? = null,
      enableAutoNextPlay: Boolean? = null,
      enableAutoOpeningSkip: Boolean? = null,
      enableAudio: Boolean? = null,
      enableRepeatMode: Boolean? = null,
    ) {
      this as TvingExoPlayer
      TvingLog.d(
        TAG,
        "setPlaybackOptions() called with: playWhenStarted = $playWhenStarted, " +
          "playbackSpeed = $playbackSpeed, " +
          "enableAutoNextPlay = $enableAutoNextPlay, " +
          "enableAutoOpeningSkip = $enableAutoOpeningSkip, " +
          "enableAudio = $enableAudio, " +
          "enableRepeatMode = $enableRepeatMode",
      )

      // 자동 재생 설정
      playWhenStarted?.let {
        TvingLog.d(TAG, "setPlayWhenStarted() called with: enabled = $it")
        playWhenReady = it
      }

      // 재생속도 설정
      playbackSpeed?.let {
        TvingLog.d(TAG, "setPlaybackSpeed() called with: speed = $it")
        _volumeLevel.update { _ -> it }
        // Only the speed changes. The engine's current pitch is passed back unchanged.
        player?.let { player ->
          player.playbackParameters = PlaybackParameters(it, player.playbackParameters.pitch)
        }
        updateMediaSessionState()
      }

      // 다음콘텐츠 자동재생 설정
      enableAutoNextPlay?.let {
        TvingLog.d(TAG, "setAutoNextPlay() called with: enabled = $it")
        this.autoNextEnabled = it
      }

      // 오디오 기능 설정
      enableAudio?.let {
        TvingLog.d(TAG, "setAudioEnabled() called with: enable = $it")
        // The previous value is kept so the finish log is sent only when audio goes from enabled
        // to disabled. Disabling twice sends it once, and only under the live broadcast policy.
        val isStateEnabled = isAudioEnabled
        isAudioEnabled = it
        audioMuteFlow.update { _ -> !isAudioEnabled }

        if (it.not()) {
          player?.setVolume(0f)
          // Loading is cancelled only while media is loading and no recovery is awaited.
          if (loadingState.value && !awaitingRecovery) {
            cancelLoading()
          }
          if (isStateEnabled) {
            if (playbackPolicy is PreparationPolicy.LiveBroadcastPolicy) {
              sendWatchLog(AnalyticsContext.PLAYBACK_FINISHED)
            }
          }
        } else {
          if (isAnyAudioModeOn()) {
            requestAudioFocus(false)
          }
          // Volume is 1 only when audio is enabled and adMuted is false. Otherwise it stays 0.
          player?.setVolume(if (isAudioEnabled && adMuted.value.not()) 1f else 0f)
        }
      }

      // 자동 반복재생 설정
      enableRepeatMode?.let { enableRepeatMode ->
        TvingLog.d(TAG, "setRepeatModeEnabled() called with: enabled = $enableRepeatMode")
        // In media3, 1 is Player.REPEAT_MODE_ONE (repeat the current item) and 0 is
        // REPEAT_MODE_OFF. The flow is updated even when no engine exists.
        player?.setRepeatMode(if (enableRepeatMode) 1 else 0)
        _repeatMode.update { enableRepeatMode }
      }
    }

    /**
     * 미디어 정보 개방 후 플레이어 리셋
     * @param withService 서비스 종료 여부
     * @param withUI UI 종료 여부
     */
    fun BasePlayerController.pauseOrStop(withService: Boolean = false, withUI: Boolean = true) {
      (this as TvingExoPlayer).reset2(withService, withUI)
    }
  }
}
