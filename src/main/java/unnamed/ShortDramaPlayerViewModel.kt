package unnamed

import android.util.Size
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The short-drama pager player's view model, in the shape that [ShortDramaPlayerFragment] reads
 * (the pager's episodes and position, auto-scroll, the buffering guide and the one-shot events
 * that the fragment collects). [ShortDramaViewModel] is the item screens' other shape.
 */
class ShortDramaPlayerViewModel(
    /** The cast playback controller (the media info repository) and the request key factory that the DI (case 57) hands in. */
    @JvmField val castPlaybackController: CastPlaybackController,
    @JvmField val keyFactory: KeyFactory,
) : ViewModel() {
    val logger = ShortDramaTracker()

    /** The playlist request (base URL and path); its screen name goes into the auth-gate log data. */
    val cmdFlow = MutableStateFlow("")
    /** The playlist request that was last loaded; each new value ends the loading overlay. */
    val cmdState = MutableStateFlow("")
    val state = MutableStateFlow(ShortDramaPlayerUiState())
    val authGateState = AuthGateLogState()

    /** The pager's page; -1 while no episode is selected. */
    val positionState = MutableStateFlow(-1)
    val episodeListState = MutableStateFlow<List<ShortDramaPlaylistEpisode>>(emptyList())
    var episodetotalCount = 0
    /** The next drama that the last-episode screen offers. */
    val nextPlaylist = MutableStateFlow<ShortDramaPlaylist?>(null)
    val prepareState = MutableStateFlow<OprepareState?>(null)
    val currentMediaCode = MutableStateFlow("")
    val currentPlayDataState = MutableStateFlow<ShortDramaPlaylistEpisode?>(null)
    val dimensionState = MutableStateFlow(Size(0, 0))
    var isReadyToShow = false

    val onFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** -1: no scroll pending; 0: the user scrolled; 1: an automatic scroll to the next episode. */
    val autoScrollMode = MutableStateFlow(-1)
    val moveToItem = MutableStateFlow<ShortDramaPlaylistEpisode?>(null)
    val moveToScroll = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val isScrolling = MutableStateFlow(false)
    val isPlaying = MutableStateFlow(false)
    var isScrollPlaying = false
    val contentEventPage = MutableSharedFlow<Pair<String, Int>>(extraBufferCapacity = 1)

    /** -1 none pending, 1 the circle guide is due, 2 the buffering guide is due. */
    val bufferingTimeoutStatus = MutableStateFlow(-1)
    /** The guide on screen: 0 none, 1 the circle guide, 2 the buffering guide. */
    val bufferingGuide = MutableStateFlow(0)
    val pausedForBuffering = MutableStateFlow(false)
    val isPreloadStatusVisible = MutableStateFlow(false)

    /** A seek target in milliseconds; -1 means no seek requested. */
    val seekTo = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val progress = MutableStateFlow(0L)
    var lastProgress = 0L
        private set

    val authGateAction = MutableSharedFlow<AuthGateAction>(extraBufferCapacity = 1)
    val toastMessage = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val errorEvent = MutableSharedFlow<ErrorInfo>(extraBufferCapacity = 1)
    /** A media id and program code to load again. */
    val retry = MutableSharedFlow<Pair<Long, String>>(extraBufferCapacity = 1)
    /** true shows the preload status, false hides it. */
    val onAction = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /** true returns to the shorts picker, false closes the screen. */
    val back = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    var lastMediaId = 0L

    fun setApiUrl(baseUrl: String?, path: String) {
        cmdFlow.value = baseUrl.orEmpty() + path
        cmdState.value = cmdFlow.value
    }

    fun getSelectedEpisode(): ShortDramaPlaylistEpisode? =
        episodeListState.value.firstOrNull { it.index == positionState.value }

    suspend fun playMedia(mediaId: Long, pcode: String) {
        lastMediaId = mediaId
        currentMediaCode.emit(pcode)
        cmdState.emit(cmdFlow.value)
    }

    fun prepare(request: OprepareState) {
        prepareState.value = request
        currentPlayDataState.value = getSelectedEpisode()
    }

    /** Leaves the screen's transient state: scrolling, auto-scroll and the buffering guide. */
    fun reset() {
        isScrolling.value = false
        autoScrollMode.value = -1
        bufferingTimeoutStatus.value = -1
        bufferingGuide.value = 0
    }

    fun onTdsDialogConfirm() {
        retry.tryEmit(lastMediaId to currentMediaCode.value)
    }

    fun onVideoReady(mediaCode: String) {
        isPlaying.value = mediaCode == currentMediaCode.value
    }

    fun setAutoScrollMode(mode: Int) {
        autoScrollMode.value = mode
    }

    fun onRequestScrollToNext() {
        moveToItem.value = episodeListState.value.firstOrNull { it.index == positionState.value + 1 }
    }

    fun onFling() {
        isScrolling.value = true
    }

    fun moveToNext() {
        if (positionState.value + 1 < episodetotalCount) {
            positionState.value += 1
            moveToScroll.tryEmit(positionState.value)
        }
        autoScrollMode.value = -1
    }

    fun moveToEventPage(mediaCode: String, index: Int) {
        currentMediaCode.value = mediaCode
        positionState.value = index
    }

    fun setBufferingTimeoutStatus(status: Int) {
        bufferingTimeoutStatus.value = status
    }

    fun resetBufferingTimeout() {
        bufferingTimeoutStatus.value = -1
    }

    fun onShowCircleGuide() {
        bufferingGuide.value = 1
    }

    fun onShowBufferingGuide() {
        bufferingGuide.value = 2
    }

    fun onHideBufferingGuide() {
        bufferingGuide.value = 0
    }

    fun setPausedForBuffering(paused: Boolean) {
        pausedForBuffering.value = paused
    }

    fun setLastProgress(position: Long) {
        lastProgress = position
    }

    fun onScrollPlayingStateChange(playing: Boolean) {
        isScrollPlaying = playing
    }

    fun onRelease() {
        isPlaying.value = false
        isScrolling.value = false
    }

    fun onShowPreloadStatus() {
        isPreloadStatusVisible.value = true
    }

    fun onHidePreloadStatus() {
        isPreloadStatusVisible.value = false
    }

    fun onCheckReady(height: Int, width: Int) {
        isReadyToShow = height > 0 && width > 0
    }

    /** Keeps the auth-gate log data on the episode now playing. */
    fun onUpdateMediaCode() {
        val episode = getSelectedEpisode()
        authGateState.info.value = AuthGateLogData(
            programCode = episode?.mediaInfo?.program?.code,
            episodeCode = episode?.episodeCode,
            mediaCode = currentMediaCode.value,
            screenName = screenNameOf(cmdFlow.value),
        )
    }

    fun notifyContentSection() {
        TvingLog.d("ShortDramaPlayer", "content section: ${currentPlayDataState.value?.episodeCode}")
    }

    fun onBackPressed() {
        viewModelScope.launch { back.emit(false) }
    }

    fun onPlayerEvent(screenType: String) {
        logger.sendPlayerEvent(screenType, currentMediaCode.value)
    }

    fun onSeekProgress(position: Float) {
        seekTo.tryEmit(position.toInt())
    }
}
