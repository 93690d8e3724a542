package com.ralromex.player.core.data.player

import androidx.media3.exoplayer.ExoPlayer
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.data.dto.MediaInfoResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import unnamed.Resource
import unnamed.ResourceError
import unnamed.ResourceLoading
import unnamed.ResourceSuccess
import unnamed.ResultInfo
import unnamed.SetSubtitleView
import unnamed.VideoViewChanged
import unnamed.VideoViewEvent

/** The app's player: holds the media3 engine and the state that its flow collectors report to it. */
class TvingExoPlayer {
    val logTag = "TvingExoPlayer@${Integer.toHexString(hashCode())}"
    var exoPlayer: ExoPlayer? = null
    var volume = 1f
    var isAudioEnabledFlag = true
    private var resumeOnFocus = false
    val isSurfaceAttached get() = resumeOnFocus
    val isPlayingOrPending get() = exoPlayer?.playWhenReady == true
    val buffering = MutableStateFlow(false)

    val adPlaying = MutableStateFlow(false)
    val adDurationPosition = MutableStateFlow(doubleArrayOf(0.0, 0.0))
    val lmtFlow = MutableStateFlow("")
    val adIdFlow = MutableStateFlow("")
    val adTrackingUrl = MutableStateFlow("")
    val loadingFlow = MutableStateFlow(false)
    val mediaInfoFlow = MutableStateFlow<Any?>(null)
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
            is VideoViewChanged -> exoPlayer?.let { p ->
                (event.previous as? android.view.SurfaceView)?.let(p::clearVideoSurfaceView)
                (event.current as? android.view.SurfaceView)?.let(p::setVideoSurfaceView)
            }
        }
    }

    fun onVolumeChanged(enabled: Boolean) {
        isAudioEnabledFlag = enabled
        if (!enabled) exoPlayer?.pause()
    }

    fun enableAudio() = onVolumeChanged(true)

    fun play() { exoPlayer?.play() }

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
            is ResourceSuccess -> { loadingFlow.update { false }; mediaInfoFlow.update { resource.data } }
            is ResourceError -> { loadingFlow.update { false }; errorFlow.update { resource.throwable } }
        }
    }

    /** A media's own resource (its stream request's answer) reaches the player with the media it was asked for. */
    fun onResourceCollected(resource: Resource, mediaInfo: unnamed.MediaInfo) {
        log("onResourceCollected() called with: resource = $resource, mediaCode = ${mediaInfo.mediaCode}")
        when (resource) {
            ResourceLoading -> loadingFlow.update { true }
            is ResourceSuccess -> { loadingFlow.update { false }; mediaInfoFlow.update { mediaInfo } }
            is ResourceError -> { loadingFlow.update { false }; errorFlow.update { resource.throwable } }
        }
    }

    fun onPlaybackCheckCollected(resource: Resource) {
        log("onPlaybackCheckCollected() called with: resource = $resource")
        val result = ((resource as? ResourceSuccess)?.data as? MediaInfoResponse)?.result ?: return
        if (result.code == "091") {
            otherDevicePlayingState.update { result }
            exoPlayer?.stop()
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

    companion object {
        fun logTag(player: TvingExoPlayer) = player.logTag
    }
}
