/*
 * Debug overlay that shows player diagnostics as text lines in an inflated layout, with one line
 * each for content, video/audio tracks, ad state, loudness and network. Callers push values
 * through properties. Most setters store the value and then rebuild the whole line for their group
 * from every property in that group, so the order of assignments does not matter and the last
 * write leaves a complete line. The track and content lines are filled only by explicit calls to
 * updateTrackInfo and updateContentInfo.
 */
package com.ralromex.player.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ad.AdState
import com.lantalia.media.MediaPlayer
import com.ralromex.player_library.databinding.PlayerDebugBinding

class PlayerDebugView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this view during construction, so every text view exists before any
     * setter runs.
     */
    private val binding = PlayerDebugBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * metaStatus, audioGain, audioIntgLud, audioLra and audioTargetValue have no custom setters.
     * Assigning them does not change the screen; their new values appear only when a later write
     * to audioOutputIntgLud, audioLufsYn or trailerAudioLufsYn rebuilds the loudness line.
     */
    var metaStatus: String? = ""

    var audioGain = 0F

    var audioIntgLud: Double? = 0.toDouble()

    var audioLra: Double? = 0.toDouble()

    var audioTargetValue: Float? = 0F

    var audioOutputIntgLud: Float? = 0F
        set(value) {
            field = value
            updateLoudnessInfo()
        }

    var audioLufsYn: Boolean? = false
        set(value) {
            field = value
            updateLoudnessInfo()
        }

    var trailerAudioLufsYn: Boolean? = false
        set(value) {
            field = value
            updateLoudnessInfo()
        }

    /**
     * Every ad property below rebuilds the ad line, and the -1 and empty-string defaults are
     * printed as they are until set.
     */
    var lastAdPeriodTime: Int? = -1
        set(value) {
            field = value
            updateAdInfo()
        }

    var lastAdPassedTime: Long? = -1
        set(value) {
            field = value
            updateAdInfo()
        }

    var adVastName: String? = ""
        set(value) {
            field = value
            updateAdInfo()
        }

    var adSequence: String? = ""
        set(value) {
            field = value
            updateAdInfo()
        }

    var adHeight: Int? = -1
        set(value) {
            field = value
            updateAdInfo()
        }

    var adCreativeId: String? = ""
        set(value) {
            field = value
            updateAdInfo()
        }

    var adState: AdState = AdState.AdStateIdle
        set(value) {
            field = value
            updateAdInfo()
        }

    /**
     * A null selectedQuality prints as "None". The numeric values below are shown with kbps or ms
     * suffixes and are not converted to those units.
     */
    var selectedQuality: String? = null
        set(value) {
            field = value
            updateNetworkInfo()
        }

    var downloadingQuality: Long = 0L
        set(value) {
            field = value
            updateNetworkInfo()
        }

    var playingQuality: Long = 0L
        set(value) {
            field = value
            updateNetworkInfo()
        }

    var videoBufferRemains: Long = 0L
        set(value) {
            field = value
            updateNetworkInfo()
        }

    var audioBufferRemains: Long = 0L
        set(value) {
            field = value
            updateNetworkInfo()
        }

    var downloadBandwidth: Long = 0L
        set(value) {
            field = value
            updateNetworkInfo()
        }

    var abrBandwidth: Long = 0L
        set(value) {
            field = value
            updateNetworkInfo()
        }

    fun updateTrackInfo(tracksInfo: Array<MediaPlayer.TrackInfo>?, selectedVideoBitrate: Int) {
        // Both lines are reset first, so a track type missing from this call, or a null array,
        // shows "None" instead of stale text.
        binding.tvVideoInfo.text = "[Video] None"
        binding.tvAudioInfo.text = "[Audio] None"

        if (tracksInfo != null) {
            // If several tracks share a type, the last one that yields text wins, because each
            // writes to the same view.
            tracksInfo.forEach { track ->
                when (track.trackType) {
                    // video track
                    1 -> {
                        // Only the representation whose bitrate equals selectedVideoBitrate is
                        // shown, and with no match the line stays "None". The bitrate uses integer
                        // division, so 2500000 shows as 2500kbps.
                        val trackInfoText = track.representations.firstOrNull {
                            it.bitrate == selectedVideoBitrate
                        }?.let {
                            "${it.mimeType} ${it.codecs} ${it.videoWidth}x${it.videoHeight} ${it.bitrate/1000}kbps ${it.frameRate}fps"
                        }

                        trackInfoText?.let { text ->
                            binding.tvVideoInfo.text = "[Video] $text"
                        }
                    }
                    // audio track
                    2 -> {
                        // Audio uses the first representation whatever its bitrate, and an empty
                        // list leaves the line as "None".
                        val trackInfoText = track.representations.firstOrNull()?.let {
                            "${it.mimeType} ${it.codecs} ${it.audioChannelCount}ch"
                        }

                        trackInfoText?.let { text ->
                            binding.tvAudioInfo.text = "[Audio] $text"
                        }
                    }
                }
            }
        }
    }

    fun updateContentInfo(contentUri: Uri?, isDrmContent: Boolean) {
        // clearQuery drops the query part of the URI before display, and a null URI prints "None".
        val uri = contentUri?.buildUpon()?.clearQuery()?.toString()?:"None"
        val drm = if (isDrmContent) "Y" else "N"
        binding.tvContentInfo.text = "[Content] $uri drm:$drm"
    }

    private fun updateAdInfo() {
        binding.tvAdInfo.text = "[AdInfo] vastName:$adVastName" +
            " | adSequence: $adSequence" +
            " | adQuality: $adHeight" +
            " | adCreativeId: $adCreativeId" +
            " | adState:${adState.toKorString()}" +
            " | lastAdPeriodTime: $lastAdPeriodTime" +
            " | lastAdPassedTime: $lastAdPassedTime "
    }

    private fun updateLoudnessInfo() {
        // The sum entry adds the Float gain to the Double measured loudness, so -24.0 plus 3.0
        // shows -21.0. It prints null when audioIntgLud is null.
        binding.tvLoudnessInfo.text = "[Loudness] audioLufsYn:$audioLufsYn" +
            " | trailerAudioLufsYn:$trailerAudioLufsYn" +
            " | metaStatus: $metaStatus" +
            " | audioLufs:$audioIntgLud" +
            " | lra:$audioLra" +
            " | gainDb:$audioGain" +
            " | targetLufs:$audioTargetValue" +
            " | audioLufs + gainDb:${audioIntgLud?.plus(audioGain)}" +
            " | outputLufs:$audioOutputIntgLud"
    }

    private fun updateNetworkInfo() {
        binding.tvNetworkInfo.text = "[Network] selected:${selectedQuality ?: "None"}" +
            " | down_bw:${downloadBandwidth}kbps" +
            " | abr_bw:${abrBandwidth}kbps" +
            " | down_ql:${downloadingQuality}kbps" +
            " | play_ql:${playingQuality}kbps" +
            " | v-buf:${videoBufferRemains}ms" +
            " | a-buf:${audioBufferRemains}ms | "
    }

    /**
     * This is an exhaustive when expression with no else branch, so any new AdState value needs a
     * label here for this to compile.
     */
    private fun AdState.toKorString(): String {
        return when (this) {
            AdState.AdStateIdle -> "Idle"
            AdState.AdStateRequested -> "Requested"
            AdState.AdStateSuccess -> "Success"
            AdState.AdStateStarted -> "Started"
            AdState.AdStateResume -> "Resume"
            AdState.AdStatePause -> "Pause"
            AdState.AdStateEnded -> "Ended"
            AdState.AdStateComplete -> "Complete"
            AdState.AdStateBufferingStart -> "AdBufferingStart"
            AdState.AdStateBufferingEnd -> "AdBufferingEnd"
            AdState.AdStateSkip -> "Skip"
        }
    }
}
