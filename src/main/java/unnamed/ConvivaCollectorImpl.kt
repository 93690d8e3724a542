package unnamed

import androidx.media3.common.Format
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics

/**
 * The player's Conviva session: the video analytics of the content being played, the ad analytics of
 * its ads, and what the load listener reports between them (load events, buffer health, the content
 * info sent once per session). The player's collectors and listeners report through it.
 */
class ConvivaCollectorImpl(
    val appInfo: AppInfo,
    val accountRepository: AccountRepository,
    val playerName: String,
) {
    @JvmField var videoAnalytics: ConvivaVideoAnalytics? = null
    var adAnalytics: ConvivaAdAnalytics? = null
    /** The client-side ad player whose ads are reported. */
    var adManager: PlayerConfig2? = null
    var mediaInfo: MediaInfo? = null
    /** True until the first ad of a break starts; the break's end sets it again. */
    var isNewAdBreak = true
    /** True while the content info (bandwidth, segment host) of this session is still to be sent. */
    @JvmField var ready = false
    @JvmField var lastPositionMs = 0L
    @JvmField var lastDurationMs = 0L
    /** The content attributes of a playback whose start is not reported yet. */
    var pendingStart: Map<String, Any?>? = null

    /** The playing content's audio state (SearchStateUpdater fills it from the player). */
    @JvmField val resourceInfo = CommunityApiHolder(0)

    /** Reports the audio state to the video session as content info. */
    fun updateContentInfo() {
        val info = resourceInfo
        videoAnalytics?.setContentInfo(mapOf(
            "audioLanguage" to info.primary, "originalAudioLanguage" to info.secondary,
            "audioChannels" to info.channels, "audioModeOn" to info.audioModeOn,
        ))
    }

    /** Reports a playback event of the content session with its attributes; nothing without a session. */
    fun reportEvent(event: Any, attributes: Map<String, Any?>) {
        videoAnalytics?.reportPlaybackEvent(event.toString(), attributes)
    }

    /** Reports the pending start with the stream URL of the first finished or failed load. */
    fun flushPendingStart(loadEventInfo: LoadEventInfo) {
        val attributes = pendingStart ?: return
        pendingStart = null
        videoAnalytics?.reportPlaybackRequested(attributes + (ConvivaSdkConstants.STREAM_URL to loadEventInfo.uri.toString()))
    }

    companion object {
        /** The load ran at the lowest bandwidth band (500 kbps or less) of the content info. */
        @JvmStatic
        fun isNetworkLow(mediaLoadData: MediaLoadData): Boolean {
            val bitrate = mediaLoadData.trackFormat?.bitrate ?: Format.NO_VALUE
            return bitrate != Format.NO_VALUE && bitrate <= 500_000
        }
    }
}
