package unnamed

import android.view.TextureView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Plays the out-stream (in-feed) video ad on its [textureView]: one ExoPlayer from
 * [playerFactory], muted unless the sound is turned on (then it holds the audio focus). The
 * progress loop ([StateLoopCoroutine]) publishes the last position and progress while it plays;
 * [release2] frees the player and keeps the position, so that the next [prepare] resumes there.
 */
class OutStreamAdPlayer(
    val playerFactory: PlayerFactory,
    val analyticsSender: AnalyticsSender,
    val dispatcher: Dispatcher2,
    val audioFocusManager: AudioFocusManager,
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

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            status.value = when {
                isPlaying && status.value == PausedStatus -> ResumedStatus
                isPlaying -> RunningStatus
                player?.playbackState == Player.STATE_ENDED -> StoppedStatus
                else -> PausedStatus
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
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
        isCompleted.value = false
        exo.setMediaItem(MediaItem.fromUri(url), resumePosition)
        exo.prepare()
        exo.playWhenReady = true
    }

    fun setAudioEnabled2(enabled: Boolean) {
        log("setAudioEnabled() called with: enabled = $enabled")
        audioEnabledFlow.value = enabled
        player?.volume = if (enabled) 1f else 0f
        if (enabled) audioFocusManager.requestFocus() else audioFocusManager.abandonFocus()
    }

    /** Publishes the position and progress of a playing ad, then waits for the next tick. */
    suspend fun refresh() {
        player?.let { exo ->
            val position = exo.currentPosition
            lastPosition.value = position
            val duration = exo.duration
            if (duration > 0) lastProgress.value = position * 100 / duration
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
