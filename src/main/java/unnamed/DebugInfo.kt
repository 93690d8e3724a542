package unnamed

/**
 * The player's debug overlay report (com.ralromex.player.core.domain.player.DebugInfo): one part per
 * "[Section]" line that PlaybackDebugFormatter.toDebugString writes, field for field as it reads them.
 */
data class DebugInfo(
    @JvmField val content: Content,
    @JvmField val networkInfo: NetworkInfo,
    @JvmField val playbackState: PlaybackState,
    @JvmField val video: Video,
    @JvmField val audio: Audio,
    @JvmField val loudness: Loudness,
    @JvmField val adInfo: AdInfo,
    @JvmField val ssai: Ssai,
    @JvmField val livePreview: LivePreview,
) {
    /** The played content: its address, DRM and trailer flags. */
    data class Content(@JvmField val url: String?, @JvmField val isDrm: Boolean, @JvmField val isTrailer: Boolean)

    /** Bitrates in bits per second (shown divided by 1000), the buffer ahead in milliseconds. */
    data class NetworkInfo(
        @JvmField val selectedQuality: String?,
        @JvmField val playingVideoBitrate: Int,
        @JvmField val remainingBuffer: Long,
        @JvmField val downloadingVideoBitrate: Int,
        @JvmField val downloadBandwidth: Long,
    )

    data class PlaybackState(@JvmField val playbackState: String?, @JvmField val playWhenReady: Boolean)

    data class Video(
        @JvmField val type: String?,
        @JvmField val id: String?,
        @JvmField val width: Int,
        @JvmField val height: Int,
        @JvmField val bitrate: Int,
        @JvmField val color: String?,
        @JvmField val hdr: String?,
    )

    data class Audio(
        @JvmField val mimeType: String?,
        @JvmField val id: String?,
        @JvmField val sampleRate: Int,
        @JvmField val channelCount: Int,
        @JvmField val role: String?,
        @JvmField val label: String?,
    )

    /** Loudness normalisation: measured content loudness and range, applied gain, target and output. */
    data class Loudness(
        @JvmField val status: String?,
        @JvmField val channelCount: Int,
        @JvmField val contentLufs: Double,
        @JvmField val range: Double,
        @JvmField val gain: Float,
        @JvmField val targetLufs: Float,
        @JvmField val outputLufs: Float,
    )

    /** The ad being played: name, sequence, quality (p), content id, state and its periods in seconds. */
    data class AdInfo(
        @JvmField val name: String?,
        @JvmField val seq: Int,
        @JvmField val ql: Int,
        @JvmField val cid: String?,
        @JvmField val state: String?,
        @JvmField val lPeriod: Int,
        @JvmField val lPassed: Int,
        @JvmField val err: String?,
    )

    /** The server-inserted ad window; times in milliseconds. */
    data class Ssai(@JvmField val id: String?, @JvmField val startTime: Long, @JvmField val endTime: Long, @JvmField val clickUrl: String?)

    /** Seconds left of a live preview; null when none runs. */
    data class LivePreview(@JvmField val remain: Int?)
}
