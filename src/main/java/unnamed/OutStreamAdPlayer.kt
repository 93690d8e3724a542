package unnamed

import android.view.TextureView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Plays the out-stream (in-feed) video ad on its [textureView]: one ExoPlayer from
 * [playerFactory], muted unless the sound is turned on (then it holds the audio focus). The
 * progress loop ([StateLoopCoroutine]) publishes the last position and progress while it plays;
 * [release2] frees the player and keeps the position, so that the next [prepare] resumes there.
 * The ad's impression, start, quartiles and completion are reported through [adRepository].
 */
class OutStreamAdPlayer(
    val playerFactory: PlayerFactory,
    val analyticsSender: AnalyticsSender,
    val dispatcher: Dispatcher2,
    val audioFocusManager: AudioFocusManager,
    val adRepository: AdRepository,
) {
    var player: ExoPlayer? = null
    var textureView: TextureView? = null
    var trackingEvents: TrackingEvents? = null
    /** Ad events waiting to be handled; a reset of the ad screen drops them. */
    val eventQueue = ArrayDeque<Any>()
    @JvmField val audioEnabledFlow = MutableStateFlow(false)
    val audioEnabled: StateFlow<Boolean> = audioEnabledFlow
    /** Position in ms, -1 before the ad has played. */
    val lastPosition = MutableStateFlow(-1L)
    /** Progress in percent of the ad's duration, -1 when unknown. */
    val lastProgress = MutableStateFlow(-1L)
    val isCompleted = MutableStateFlow(false)
    var resumePosition = 0L
    val status = MutableStateFlow<PlaybackStatus>(StoppedStatus)
    /** Work the progress loop has still to do; the loop clears it on every pass. */
    var pending: Any? = null

    // What the VA line band (drawVaLineContent) shows of the ad's playback.
    val isPlaying = MutableStateFlow(false)
    /** The player's state (Player.STATE_*). */
    val playbackState = MutableStateFlow(Player.STATE_IDLE)
    val currentPosition = MutableStateFlow(0L)
    val duration = MutableStateFlow(0L)
    val isMuted = MutableStateFlow(true)
    val isBuffering = MutableStateFlow(false)
    /** The band's visibility, which the band binds ([bind]). */
    var adState: VaLineAdState? = null
    /** The ad now prepared; its impression and tracking addresses are reported as it plays. */
    var ad: OutStreamAdVo? = null
    /** The tracking events already reported for [ad]. */
    private val reported = HashSet<String>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var progressLoop: Job? = null

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            this@OutStreamAdPlayer.isPlaying.value = isPlaying
            if (isPlaying) {
                track("impression", listOfNotNull(ad?.impression))
                track("start", ad?.trackingEvents?.start)
            }
            status.value = when {
                isPlaying && status.value == PausedStatus -> ResumedStatus
                isPlaying -> RunningStatus
                player?.playbackState == Player.STATE_ENDED -> StoppedStatus
                else -> PausedStatus
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            this@OutStreamAdPlayer.playbackState.value = playbackState
            isBuffering.value = playbackState == Player.STATE_BUFFERING
            if (playbackState == Player.STATE_READY) player?.duration?.takeIf { it > 0 }?.let { duration.value = it }
            if (playbackState == Player.STATE_ENDED) {
                track("complete", ad?.trackingEvents?.complete)
                isCompleted.value = true
                resumePosition = 0L
                status.value = StoppedStatus
            }
        }
    }

    fun prepare(url: String) {
        log("prepare() called with: url = $url")
        val exo = player ?: playerFactory.createPlayer().also {
            it.addListener(listener)
            player = it
        }
        textureView?.let { exo.setVideoTextureView(it) }
        exo.volume = if (audioEnabledFlow.value) 1f else 0f
        if (audioEnabledFlow.value) audioFocusManager.requestFocus()
        isCompleted.value = false
        exo.setMediaItem(MediaItem.fromUri(url), resumePosition)
        exo.prepare()
        exo.playWhenReady = true
        if (progressLoop?.isActive != true) progressLoop = scope.launch { StateLoopCoroutine(this@OutStreamAdPlayer).invoke(this) }
    }

    /** Prepares [ad] on [textureView] from [url] (ViewUpdateCoroutine 10's steps for the VA line band's ad). */
    fun prepare(textureView: TextureView, ad: OutStreamAdVo, url: String) {
        this.textureView = textureView
        if (this.ad != ad) reported.clear()
        this.ad = ad
        trackingEvents = ad.trackingEvents
        prepare(url)
    }

    fun bind(adState: VaLineAdState) {
        this.adState = adState
    }

    /** Plays the ad from [url]: the prepared player resumes, a released one is prepared again. */
    fun play(url: String) {
        val exo = player
        if (exo == null) prepare(url) else exo.play()
    }

    fun pause() {
        player?.pause()
    }

    /** The band's tap: a finished ad starts over, a playing one pauses, a paused one plays while the band is visible. */
    fun togglePlayback(url: String, visible: Boolean) {
        when {
            isCompleted.value -> {
                resumePosition = 0L
                reported.clear()
                prepare(url)
            }
            player?.isPlaying == true -> pause()
            visible -> play(url)
        }
    }

    fun release() = release2()

    fun toggleMute() = setAudioEnabled2(!audioEnabledFlow.value)

    /** Reports the ad's tracking [urls] of [event] once per play of the ad (AdRepository.requestIntroAd: a GET of each). */
    private fun track(event: String, urls: List<*>?) {
        if (urls.isNullOrEmpty() || !reported.add(event)) return
        urls.filterIsInstance<String>().forEach { url ->
            scope.launch { adRepository.requestIntroAd(url).collect { onAdStreamEventCollected(it) } }
        }
    }

    fun setAudioEnabled2(enabled: Boolean) {
        log("setAudioEnabled() called with: enabled = $enabled")
        audioEnabledFlow.value = enabled
        isMuted.value = !enabled
        player?.volume = if (enabled) 1f else 0f
        if (enabled) audioFocusManager.requestFocus() else audioFocusManager.abandonFocus()
    }

    /** Publishes the position and progress of a playing ad, then waits for the next tick. */
    suspend fun refresh() {
        player?.let { exo ->
            val position = exo.currentPosition
            lastPosition.value = position
            currentPosition.value = position
            val duration = exo.duration
            if (duration > 0) {
                lastProgress.value = position * 100 / duration
                this.duration.value = duration
                val events = ad?.trackingEvents
                if (lastProgress.value >= 25) track("firstQuartile", events?.firstQuartile)
                if (lastProgress.value >= 50) track("midpoint", events?.midpoint)
                if (lastProgress.value >= 75) track("thirdQuartile", events?.thirdQuartile)
            }
        }
        delay(REFRESH_INTERVAL_MS)
    }

    fun clearProgress() {
        lastProgress.value = -1L
    }

    fun release2() {
        log("release() called")
        val exo = player ?: return
        if (exo.playbackState != Player.STATE_ENDED) resumePosition = exo.currentPosition
        exo.removeListener(listener)
        exo.release()
        player = null
        progressLoop?.cancel()
        isPlaying.value = false
        playbackState.value = Player.STATE_IDLE
        audioFocusManager.abandonFocus()
        status.value = StoppedStatus
    }

    fun onAdStreamEventCollected(resource: Resource) {
        log("onAdStreamEventCollected() called with: resource = $resource")
        when (resource) {
            is ResourceSuccess -> log("ad stream event log sent")
            is ResourceError -> LogConfig.logger?.logError(TAG, "ad stream event log error: ", resource.throwable, true)
            else -> Unit
        }
    }

    private fun log(message: String) {
        if (LogConfig.logger != null) TvingLog.d(TAG, message, 3)
    }

    companion object {
        const val TAG = "TvingOutStreamAdPlayer"
        const val REFRESH_INTERVAL_MS = 100L
    }
}
